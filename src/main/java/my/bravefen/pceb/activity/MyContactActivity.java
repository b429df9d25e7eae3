/*
 * Requests the contacts saved for the stored event and user ids and, on a "200" reply, binds the
 * returned list to the ListView through SearchResultAdapter. A separate call puts the event's
 * returned name in the header. Both start in onCreate and share one spinner. The list is loaded
 * only there, so contacts added while this screen exists appear only when it is opened again.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.SearchResultAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostMyContacts;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * Lists the contacts the user has added at this event.
 */
public class MyContactActivity extends AppCompatActivity {
    LinearLayout centerProgressbar;
    TextView back, header_title;
    ListView lstUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact);

        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        back = (TextView) findViewById(R.id.back);
        header_title = (TextView) findViewById(R.id.header_title);
        lstUsers = (ListView) findViewById(R.id.lstUsers);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getMyContacts();
        getLogin();
    }

    private void getMyContacts() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Both ids are whatever PCEBAppService holds when the screen is created.
        new PostMyContacts(this, PCEBAppService.getEvent_id(), PCEBAppService.getUserID()).runAsync(new BaseServiceable.OnApiFinishListener<PostMyContacts>() {
            @Override
            public void onComplete(PostMyContacts postMyContacts) {
                centerProgressbar.setVisibility(View.GONE);
                if (postMyContacts.getResponseCode() != null && postMyContacts.getResponseCode().equalsIgnoreCase("200")) {
                    // The adapter is set only on success. For any other reply the list stays empty
                    // and no message is shown.
                    lstUsers.setAdapter(new SearchResultAdapter(MyContactActivity.this, postMyContacts.getUsersLists()));
                }
            }
        });
    }

    private void getLogin() {
        // Shares the spinner with getMyContacts; whichever call completes hides it.
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLogin.getResponseCode() != null && postGetLogin.getResponseCode().equalsIgnoreCase("200")) {
                    header_title.setText(postGetLogin.getName());
                }
            }
        });
    }
}
