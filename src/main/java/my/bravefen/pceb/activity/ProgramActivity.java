/*
 * Shows the event programme: a grid of programme dates, a list of sessions and, for a chosen date,
 * its time, date and HTML details. onCreate requests the dates and the header title. The two
 * public methods then load the sessions for a date string a caller passes in, and
 * getProgramsDateBy also fills the header fields. Each request runs asynchronously and toggles the
 * shared centerProgressbar, and each new result replaces the session adapter rather than updating
 * it.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.ProgramDateAdapter;
import my.bravefen.pceb.adapter.ProgramListAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostProgramme;
import my.bravefen.pceb.apicalls.PostProgrammeDate;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class ProgramActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgramListAdapter programListAdapter;
    TextView back;
    /**
     * date, time and des show the selected programme's date, time and HTML details; only
     * getProgramsDateBy writes them.
     */
    TextView date;
    TextView time;
    TextView des;
    TextView header_title;
    RecyclerView programmeDates;
    LinearLayout centerProgressbar;

    ProgramDateAdapter programDateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        header_title = findViewById(R.id.header_title);
        recyclerView = findViewById(R.id.recyclerView);
        programmeDates = findViewById(R.id.programmeDate);
        des = findViewById(R.id.des);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two requests are independent, and each hides the spinner when done.
        getProgramDate();
        getLogin();
    }
    /*
      header login
       */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Sets the title from the event's login record when the code is "200"; a null code is
        // checked before comparing.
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

    private void getProgramDate() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostProgrammeDate postProgrammeDate = new PostProgrammeDate(ProgramActivity.this, PCEBAppService.getEvent_id());
        postProgrammeDate.runAsync(new BaseServiceable.OnApiFinishListener<PostProgrammeDate>() {
            @Override
            public void onComplete(PostProgrammeDate data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    // Ten columns with one date per cell, so twelve dates fill one row of ten and
                    // a second row of two.
                    GridLayoutManager layoutManager = new GridLayoutManager(ProgramActivity.this, 10);
                    programmeDates.setLayoutManager(layoutManager);
                    programDateAdapter = new ProgramDateAdapter(ProgramActivity.this, data.getProgrammeDates());
                    programmeDates.setAdapter(programDateAdapter);
                }
            }
        });
    }

    /**
     * Loads the sessions for postdate into recyclerView without touching the date, time and detail
     * views. The date string goes to the request unchanged.
     */
    public void getPrograms(String postdate) {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostProgramme postProgramme = new PostProgramme(ProgramActivity.this, PCEBAppService.getEvent_id());
        postProgramme.setDate(postdate);
        postProgramme.runAsync(new BaseServiceable.OnApiFinishListener<PostProgramme>() {
            @Override
            public void onComplete(PostProgramme data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ProgramActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    programListAdapter = new ProgramListAdapter(ProgramActivity.this, data.getUsersLists());
                    recyclerView.setAdapter(programListAdapter);
                }
            }
        });
    }

    /**
     * Sends the same request as getPrograms for postDate, but on "200" it also fills the time,
     * details and date views from the response before replacing the session list.
     */
    public void getProgramsDateBy(String postDate) {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostProgramme postProgramme = new PostProgramme(ProgramActivity.this, PCEBAppService.getEvent_id());
        postProgramme.setDate(postDate);
        postProgramme.runAsync(new BaseServiceable.OnApiFinishListener<PostProgramme>() {
            @Override
            public void onComplete(PostProgramme data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    time.setText(data.getP_time());
                    // The details arrive as HTML and go through setEncodedText, which skips a null
                    // value, so the old text stays.
                    setEncodedText(des, data.getP_details());
                    date.setText(data.getP_date());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ProgramActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    programListAdapter = new ProgramListAdapter(ProgramActivity.this, data.getUsersLists());
                    recyclerView.setAdapter(programListAdapter);
                }
            }
        });
    }
    /**
     * Renders text as HTML spans into txt, and a null text leaves txt unchanged. setSelected(true)
     * puts the view in the selected state, which TextView marquee scrolling needs when the layout
     * uses it.
     */
    public void setEncodedText(TextView txt, String text) {
        if (text != null) {
            txt.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            txt.setSelected(true);
        }
    }
}
