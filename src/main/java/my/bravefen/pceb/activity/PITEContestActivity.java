/*
 * Lists the contest entries for the current event in a ListView, with the event name as the title.
 * onCreate starts two asynchronous requests, the contest list and the header login, and both show
 * and hide the same centerProgressbar.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.ContestAdapter;
import my.bravefen.pceb.apicalls.PostContest;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.Contest;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PITEContestActivity extends AppCompatActivity {

    TextView back;
    ListView lstUsers;
    /**
     * Set from the response each time the contest list loads.
     */
    ArrayList<Contest> contests;
    TextView header_title;
    LinearLayout centerProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitecontest);
        header_title = findViewById(R.id.header_title);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        lstUsers = findViewById(R.id.lstUsers);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called before getLogin, but both run asynchronously, so their responses may arrive in
        // either order.
        GetContest();
        getLogin();
    }

    private void GetContest() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostContest postContest = new PostContest(PITEContestActivity.this, PCEBAppService.getEvent_id());
        postContest.runAsync(new BaseServiceable.OnApiFinishListener<PostContest>() {
            @Override
            public void onComplete(PostContest data) {
                centerProgressbar.setVisibility(View.GONE);

                // Only a "200" response makes the list visible and installs a fresh
                // ContestAdapter; other codes leave the list as it was.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    contests = data.getUsersLists();
                    lstUsers.setVisibility(View.VISIBLE);
                    ContestAdapter contestAdapter = new ContestAdapter(PITEContestActivity.this,data.getUsersLists());
                    lstUsers.setAdapter(contestAdapter);
                }
            }
        });
    }

    /*
  header login
   */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Looks up the event's login record by event id. On "200" the returned name becomes the
        // header title; a null or other code leaves it unchanged.
        PostGetLogin postGetLogin = new PostGetLogin(PCEBAppService.getEvent_id());
        postGetLogin.runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode() != null)
                if (data.getResponseCode().equalsIgnoreCase("200"))
                    header_title.setText(data.getName());
            }
        });
    }
}
