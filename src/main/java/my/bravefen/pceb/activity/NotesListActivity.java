/*
 * Shows the current user's notes for the event in a vertical list and offers a button to create a
 * new one. The list is requested in onCreate and again in every onResume, so returning from
 * NoteActivity reloads it. The header title comes from a separate request. Both requests share
 * centerProgressbar, and each completion hides it.
 */
package my.bravefen.pceb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.bravefen.pceb.R;
import my.bravefen.pceb.adapter.NoteListAdapter;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostNoteList;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class NotesListActivity extends AppCompatActivity {

    Button add_new_note_btn;
    RecyclerView notesList;
    FloatingActionButton fab;

    private String user_id;
    /**
     * Starts null and is set from the first note of a list response; it is then sent as an extra
     * when creating a note.
     */
    private String event_id;
    private NoteListAdapter noteListAdapter;
    TextView back;
    TextView header_title;
    LinearLayout centerProgressbar;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the list is requested twice.
        getNoteList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        user_id = PCEBAppService.getUserID();
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        header_title = findViewById(R.id.header_title);
        add_new_note_btn = findViewById(R.id.add_new_note_btn);
        notesList = findViewById(R.id.notesList);
        fab = findViewById(R.id.fab);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "update" extra is added, so NoteActivity opens in create mode and reads the
                // user and event from PCEBAppService itself.
                startActivity(new Intent(NotesListActivity.this, NoteActivity.class)
                        .putExtra("id",user_id)
                        .putExtra("event_id",event_id)
                );
            }
        });
        getNoteList();
        getLogin();
    }
    /*
   header login
    */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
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
    private void getNoteList() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostNoteList postNoteList = new PostNoteList(NotesListActivity.this,PCEBAppService.getEvent_id(),user_id);
        postNoteList.runAsync(new BaseServiceable.OnApiFinishListener<PostNoteList>() {
            @Override
            public void onComplete(PostNoteList data) {
                centerProgressbar.setVisibility(View.GONE);

                // On "200" the list view is shown even when empty. The layout manager and adapter
                // are set only when at least one note arrives, so an empty result leaves any
                // earlier adapter in place.
                if (data.getResponseCode().equalsIgnoreCase("200")){
                    notesList.setVisibility(View.VISIBLE);
                    notesList.setHasFixedSize(true);
                    if (data.getUsersLists().size() > 0) {
                        event_id = data.getUsersLists().get(0).getEvent_id();
                        LinearLayoutManager layoutManager =new LinearLayoutManager(NotesListActivity.this);
                        notesList.setLayoutManager(layoutManager);
                        // A new adapter is built on each load, replacing the old one rather than
                        // updating it.
                        noteListAdapter = new NoteListAdapter(NotesListActivity.this, data.getUsersLists());
                        notesList.setAdapter(noteListAdapter);
                    }
                }
            }
        });
    }
}
