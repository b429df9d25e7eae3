/*
 * Fetches the speaker list for the stored event id and, on a "200" reply, shows it in a vertical
 * RecyclerView through SpeakerListAdapter. A second call sets the header from the returned name.
 * Both calls start together in onCreate and share one spinner, and the list is loaded only once
 * for each creation of the screen.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.SpeakerListAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSpeakers;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Lists the event's speakers; a tap opens SpeakerDetailActivity (see SpeakerListAdapter).
 */
public class SpeakersActivity extends AppCompatActivity {
    TextView back, header_title;
    RecyclerView recyclerView;
    LinearLayout centerProgressbar;
    SpeakerListAdapter speakerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSpeakers();
        getLogin();
    }

    private void getSpeakers() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSpeakers(SpeakersActivity.this, PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostSpeakers>() {
            @Override
            public void onComplete(PostSpeakers data) {
                centerProgressbar.setVisibility(View.GONE);

                // Only a "200" reply builds the list; any other reply leaves the RecyclerView with
                // no layout manager or adapter, so it shows nothing.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(SpeakersActivity.this));
                    // The adapter gets the activity as its context, along with the speakers in the
                    // order the reply gives them.
                    speakerListAdapter = new SpeakerListAdapter(SpeakersActivity.this, data.getUsersLists());
                    recyclerView.setAdapter(speakerListAdapter);
                }
            }
        });
    }

    private void getLogin() {
        // Shares the spinner with getSpeakers; whichever call completes hides it.
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin data) {
                centerProgressbar.setVisibility(View.GONE);

                // The two nested ifs set the title only when the code is present and equals "200",
                // ignoring case.
                if (data.getResponseCode() != null)
                if (data.getResponseCode().equalsIgnoreCase("200"))
                    header_title.setText(data.getName());
            }
        });
    }
}
