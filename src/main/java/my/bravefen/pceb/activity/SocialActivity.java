/*
 * Fetches the social media entries for the stored event id and, on a "200" reply, shows them in a
 * vertical list through SponsorsListImageAdapter. A second call fills the header with the returned
 * name. The two calls start together in onCreate and share the spinner, and the list is loaded
 * only once for each creation of the screen.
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
import my.bravefen.pceb.adapter.SponsorsListImageAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSocialMedia;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Lists the event's social media links; a tap opens the link in SponsorWebActivity.
 */
public class SocialActivity extends AppCompatActivity {
    TextView back, header_title;
    RecyclerView recyclerView;
    LinearLayout centerProgressbar;
    SponsorsListImageAdapter sponsorsListImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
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

        getSocialMedia();
        getLogin();
    }

    private void getSocialMedia() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSocialMedia(SocialActivity.this, PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostSocialMedia>() {
            @Override
            public void onComplete(PostSocialMedia data) {
                centerProgressbar.setVisibility(View.GONE);

                // The layout manager and adapter are attached only after a successful reply, so
                // until then, or after a failure, the RecyclerView lays out nothing.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(SocialActivity.this));
                    // The rows come from getUsersLists of the reply, in the order given.
                    sponsorsListImageAdapter = new SponsorsListImageAdapter(SocialActivity.this, data.getUsersLists());
                    recyclerView.setAdapter(sponsorsListImageAdapter);
                }
            }
        });
    }

    private void getLogin() {
        // Shares the spinner with getSocialMedia; each completion hides it.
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
