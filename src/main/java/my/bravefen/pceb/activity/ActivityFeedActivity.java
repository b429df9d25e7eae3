/*
 * Loads the current event's activity feed into a scrolling list and shows the signed-in user's
 * name in the header. onCreate looks up the views, shows the progress bar and starts two
 * asynchronous requests for the event id held by PCEBAppService: the feed request, sent only when
 * a network is found, and the login lookup in getLogin, sent either way. Both callbacks hide the
 * same progress bar, so the first reply to arrive clears it even if the other is still pending.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.FeedListAdapter;
import my.bravefen.pceb.apicalls.PostActivityFeed;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Extends BaseActivity so that isNetworkAvailable is available for the check before the feed
 * request.
 */
public class ActivityFeedActivity extends BaseActivity {

    LinearLayout centerProgressbar;
    TextView back,header_title;

    RecyclerView recyclerView;
    FeedListAdapter feedListAdapter;
    TextView noRecord,textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_activity);

        centerProgressbar = (LinearLayout)findViewById(R.id.centerProgressbar);
        back = (TextView)findViewById(R.id.back);
        header_title = (TextView)findViewById(R.id.header_title);

        noRecord = (TextView)findViewById(R.id.noRecord);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);


        // Shown before either request starts. It stays up until the first of the two callbacks
        // hides it.
        centerProgressbar.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isNetworkAvailable())
        {
            new PostActivityFeed(ActivityFeedActivity.this,PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostActivityFeed>() {
                @Override
                public void onComplete(PostActivityFeed postActivityFeed) {

                    centerProgressbar.setVisibility(View.GONE);
                    // Only a "200" code, compared without regard to case, builds the list. Any
                    // other code leaves recyclerView and noRecord as the layout set them.
                    if (postActivityFeed.getResponseCode().equalsIgnoreCase("200")){
                        recyclerView.setVisibility(View.VISIBLE);
                        noRecord.setVisibility(View.GONE);
                        // The layout manager and adapter are created here, once the data has
                        // arrived, so the recycler has no adapter until a successful reply.
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityFeedActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        feedListAdapter =new FeedListAdapter(ActivityFeedActivity.this,postActivityFeed.getFeedActivity());
                        recyclerView.setAdapter(feedListAdapter);
                    } else {
                        Toast.makeText(ActivityFeedActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, "No Internet Available", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the network check passed, since it is outside the if/else.
        getLogin();
    }

    /**
     * Posts the event id and, on a "200" reply, writes the returned name into the header. The null
     * check comes first, so a reply with no code leaves the header unchanged.
     */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLogin.getResponseCode()!=null){
                    if (postGetLogin.getResponseCode().equalsIgnoreCase("200")){
                        header_title.setText(postGetLogin.getName());

                    }
                }
            }
        });
    }
}
