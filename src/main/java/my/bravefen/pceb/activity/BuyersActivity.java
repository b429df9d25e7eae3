/*
 * Lists the current event's buyers and filters them through a server search as the user types.
 * onCreate starts two requests together: one for the full buyer list, which is cached in
 * usersLists, and one for the event name shown in the header. Both requests toggle
 * centerProgressbar. Each change that leaves text in the search box sends a new search request.
 * Clearing the box restores the cached list without any network call.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.SearchResultAdapter1;
import my.bravefen.pceb.apicalls.PostBuyers;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSearchBuyers;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class BuyersActivity extends AppCompatActivity {
    TextView header_title, back, notFound, notAdded;
    ImageView imgCross;
    EditText edtSearch;
    ListView lstUsers;
    LinearLayout centerProgressbar, searchLayout, header;

    /**
     * Stays null until the first list request succeeds; clearing the search before then leaves
     * whatever results are showing.
     */
    ArrayList<UsersList> usersLists;

    TextView textView;
    ProgressBar progressBar1;
    RelativeLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyers);

        back = (TextView) findViewById(R.id.back);
        centerProgressbar = (LinearLayout) findViewById(R.id.centerProgressbar);
        notFound = (TextView) findViewById(R.id.notFound);
        notAdded = (TextView) findViewById(R.id.notAdded);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        imgCross = (ImageView) findViewById(R.id.imgCross);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        lstUsers = (ListView) findViewById(R.id.lstUsers);
        notAdded.setVisibility(View.GONE);
        notFound.setVisibility(View.GONE);

        header_title = (TextView) findViewById(R.id.header_title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtSearch.addTextChangedListener(onTextChange);

        // Both requests run at once, so the first reply hides the progress bar while the other may
        // still be loading.
        GetAttendees();
        getLogin();

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChange, which puts back the cached full list.
                edtSearch.setText("");
            }
        });
    }

    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        final PostGetLogin postGetLogin = new PostGetLogin(PCEBAppService.getEvent_id());
        postGetLogin.runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLoginResp) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLoginResp.getResponseCode() != null) {
                    if (postGetLoginResp.getResponseCode().equalsIgnoreCase("200")) {
                        header_title.setText(postGetLoginResp.getName());

                    }
                }
            }
        });
    }

    private void GetAttendees() {
        centerProgressbar.setVisibility(View.VISIBLE);
        final PostBuyers postBuyers = new PostBuyers(this, PCEBAppService.getEvent_id());
        postBuyers.runAsync(new BaseServiceable.OnApiFinishListener<PostBuyers>() {
            @Override
            public void onComplete(PostBuyers postBuyersResp) {
                centerProgressbar.setVisibility(View.GONE);
                // The null check comes first, so a missing code skips the update without throwing.
                if (postBuyersResp.getResponseCode() != null && postBuyersResp.getResponseCode().equalsIgnoreCase("200")) {
                    // Kept so that clearing the search can show the full list again without
                    // refetching it.
                    usersLists = postBuyersResp.getUsersLists();
                    lstUsers.setVisibility(View.VISIBLE);
                    SearchResultAdapter1 buyersAdapter = new SearchResultAdapter1(BuyersActivity.this, postBuyersResp.getUsersLists());
                    lstUsers.setAdapter(buyersAdapter);
                }
            }
        });
    }

    /**
     * The text is captured so the reply can be compared with what the box holds when it arrives.
     */
    private void GetSearchUsers(final String text) {
        centerProgressbar.setVisibility(View.VISIBLE);
        final PostSearchBuyers postSearchBuyers = new PostSearchBuyers(this);
        postSearchBuyers.setSearch_txt(text);
        postSearchBuyers.runAsync(new BaseServiceable.OnApiFinishListener<PostSearchBuyers>() {
            @Override
            public void onComplete(PostSearchBuyers postSearchBuyersResp) {
                centerProgressbar.setVisibility(View.GONE);
                if (postSearchBuyersResp.getResponseCode() != null && postSearchBuyersResp.getResponseCode().equalsIgnoreCase("200")
                        && text.equals(edtSearch.getText().toString())) {
                    lstUsers.setVisibility(View.VISIBLE);
                    SearchResultAdapter1 buyersAdapter = new SearchResultAdapter1(BuyersActivity.this, postSearchBuyersResp.getUsersLists());
                    lstUsers.setAdapter(buyersAdapter);
                }
            }
        });
    }

    private TextWatcher onTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke with no delay, so each character typed sends its own search
            // request.
            if (edtSearch.getText().toString().length() != 0) {
                GetSearchUsers(edtSearch.getText().toString());
            } else if (usersLists != null) {
                lstUsers.setAdapter(new SearchResultAdapter1(BuyersActivity.this, usersLists));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
