/*
 * Lists the attendees of the current event and lets the user narrow the list by searching on the
 * server. onCreate wires the views and registers the text watcher. It then starts the attendee
 * request and the login lookup together, and both hide the shared progress bar when they reply.
 * The full list from the first request is kept in usersLists. Search replies replace the adapter
 * only while their text still matches the field, and clearing the field puts the stored full list
 * back.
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
import my.bravefen.pceb.apicalls.PostAttendees;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostSearchAttendees;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class AttendeesActivity extends AppCompatActivity {
    LinearLayout centerProgressbar,searchLayout;
    TextView textView,notFound,header_title,notAdded,back;
    RelativeLayout ll;
    LinearLayout header;
    EditText edtSearch;
    ImageView imgCross;
    ListView lstUsers;
    /**
     * Null until GetAttendees gets a "200" reply. It stays null if that request fails.
     */
    ArrayList<UsersList> usersLists;
    ProgressBar progressBar1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendees);
        back = (TextView)findViewById(R.id.back);
        centerProgressbar = (LinearLayout)findViewById(R.id.centerProgressbar);
        notFound = (TextView)findViewById(R.id.notFound);
        notAdded = (TextView)findViewById(R.id.notAdded);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        imgCross = (ImageView)findViewById(R.id.imgCross);
        edtSearch = (EditText)findViewById(R.id.edtSearch);
        lstUsers = (ListView)findViewById(R.id.lstUsers);

        // Both messages are hidden at start, and nothing in this class shows them again.
        notAdded.setVisibility(View.GONE);
        notFound.setVisibility(View.GONE);

        header_title = (TextView)findViewById(R.id.header_title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // onTextChange is set by a field initializer, so it is already non-null when onCreate
        // runs.
        edtSearch.addTextChangedListener(onTextChange);

        // The two requests run at the same time and share centerProgressbar, so the first reply
        // hides it.
        GetAttendees();
        getLogin();

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text sends no search (see onTextChanged); the full attendee list shows
                // again.
                edtSearch.setText("");
            }
        });
    }

    /**
     * On a "200" reply, the returned name for the event becomes the header title. A null or other
     * code leaves the title as it is.
     */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostGetLogin(PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostGetLogin>() {
            @Override
            public void onComplete(PostGetLogin postGetLogin) {
                centerProgressbar.setVisibility(View.GONE);
                if (postGetLogin.getResponseCode() != null){
                    if (postGetLogin.getResponseCode().equalsIgnoreCase("200")){
                        header_title.setText(postGetLogin.getName());
                    }
                }
            }
        });
    }

    /**
     * Fetches every attendee of the current event. A null response code is treated like a failure,
     * and the list stays unset.
     */
    private void GetAttendees(){
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostAttendees(AttendeesActivity.this,PCEBAppService.getEvent_id()).runAsync(new BaseServiceable.OnApiFinishListener<PostAttendees>() {
            @Override
            public void onComplete(PostAttendees attendees) {
                centerProgressbar.setVisibility(View.GONE);
                if (attendees.getResponseCode() != null && attendees.getResponseCode().equalsIgnoreCase("200")){
                    // Only the full attendee list is kept in usersLists, to show again when the
                    // search is cleared. Search results are shown but not stored.
                    usersLists = attendees.getUsersLists();
                    lstUsers.setVisibility(View.VISIBLE);
                    SearchResultAdapter1 searchResultAdapter = new SearchResultAdapter1(AttendeesActivity.this,attendees.getUsersLists());
                    lstUsers.setAdapter(searchResultAdapter);
                }
            }
        });

    }
    /**
     * Each successful reply for the text still in the field replaces the adapter. A non-200 reply,
     * or one for older text, leaves whatever list was on screen.
     */
    private void GetSearchUsers(final String Search_txt){
        // Every keystroke shows the bar. With several searches in flight, the first reply hides it
        // while later ones are still pending.
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSearchAttendees(AttendeesActivity.this).setSearch_txt(Search_txt).runAsync(new BaseServiceable.OnApiFinishListener<PostSearchAttendees>() {
            @Override
            public void onComplete(PostSearchAttendees attendees) {
                centerProgressbar.setVisibility(View.GONE);
             // Search_txt is final, so the callback compares the text that was sent with the
             // field's current text. For example, typing "ab" sends "a" and then "ab"; if the "a"
             // reply arrives after the field reads "ab", it is dropped.
             if (attendees.getResponseCode() != null && attendees.getResponseCode().equalsIgnoreCase("200")
                     && Search_txt.equals(edtSearch.getText().toString())){
                    lstUsers.setVisibility(View.VISIBLE);
                    SearchResultAdapter1 searchResultAdapter = new SearchResultAdapter1(AttendeesActivity.this,attendees.getUsersLists());
                    lstUsers.setAdapter(searchResultAdapter);
                }
            }
        });
    }

    /**
     * A field rather than a local, so the same watcher instance is registered in onCreate.
     */
    private TextWatcher onTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Fires on every keystroke, so typing "abc" sends three requests. The list shows
            // the reply for the text still in the field. Empty text sends nothing and shows the
            // full list again.
            if (edtSearch.getText().toString().length() != 0) {
                GetSearchUsers(edtSearch.getText().toString());
            } else if (usersLists != null) {
                // A new adapter is built over the stored list each time instead of reusing the one
                // from GetAttendees.
                lstUsers.setAdapter(new SearchResultAdapter1(AttendeesActivity.this, usersLists));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
