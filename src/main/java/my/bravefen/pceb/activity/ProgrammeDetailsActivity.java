/*
 * Reads the session id from the launching intent and fetches that session. On a "200" reply it
 * fills the title and time, renders the details as HTML and lists the speakers in a vertical
 * RecyclerView. The header comes from a second call keyed on the stored event id. Both calls start
 * in onCreate and share one spinner.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.SpeakerNameAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostProgrammeDetails;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Shows one session: title, time, details and its speakers. The session id comes in the extra "id".
 */
public class ProgrammeDetailsActivity extends AppCompatActivity {
    TextView back, header_title;
    TextView title, time, details;
    RecyclerView speakersRv;
    LinearLayout centerProgressbar;
    SpeakerNameAdapter speakerNameAdapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programme_details);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        title = (TextView) findViewById(R.id.title);
        time = (TextView) findViewById(R.id.time);
        details = (TextView) findViewById(R.id.details);
        speakersRv = (RecyclerView) findViewById(R.id.speakersRv);
        // Read once, before the calls. If the extra is absent, the id is null and is passed to the
        // request as it is.
        id = getIntent().getStringExtra("id");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getProgrammeDetails();
        getLogin();
    }

    private void getProgrammeDetails() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostProgrammeDetails(ProgrammeDetailsActivity.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostProgrammeDetails>() {
            @Override
            public void onComplete(PostProgrammeDetails data) {
                centerProgressbar.setVisibility(View.GONE);

                // Only a "200" reply fills the views; any other reply leaves them as the layout
                // left them.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    title.setText(data.getTitle());
                    time.setText(data.getP_time());
                    setEncodedText(details, data.getDetails());
                    // The layout manager and adapter are attached only when data arrives, so until
                    // then the RecyclerView lays out nothing.
                    speakersRv.setLayoutManager(new LinearLayoutManager(ProgrammeDetailsActivity.this));
                    speakerNameAdapter = new SpeakerNameAdapter(ProgrammeDetailsActivity.this, data.getSpeakers());
                    speakersRv.setAdapter(speakerNameAdapter);
                }
            }
        });
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin data) {
                centerProgressbar.setVisibility(View.GONE);

                // The two nested ifs set the name only when the code is present and equals "200",
                // ignoring case.
                if (data.getResponseCode() != null)
                if (data.getResponseCode().equalsIgnoreCase("200"))
                    header_title.setText(data.getName());
            }
        });
    }

    /**
     * Parses the text as HTML, so its tags become styling; null text leaves the view unchanged.
     * setSelected(true) is what lets marquee ellipsizing scroll, if the view uses it.
     */
    public void setEncodedText(TextView txt, String text) {
        if (text != null) {
            txt.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            txt.setSelected(true);
        }
    }
}
