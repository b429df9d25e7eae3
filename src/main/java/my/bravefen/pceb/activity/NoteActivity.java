/*
 * Lets the user write a note for the current event or edit an existing one, depending on the
 * launching intent. onCreate reads the user and event from PCEBAppService and the "post_id" and
 * "update" extras. In update mode it first fetches the note to prefill the title and body fields.
 * The save button sends either an update or an add request; on a success response the screen shows
 * a toast and opens NotesListActivity. Every request runs asynchronously and shares the one
 * centerProgressbar, which each completion hides.
 */
package my.bravefen.pceb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import my.bravefen.pceb.R;
import my.bravefen.pceb.apicalls.PostAddNotes;
import my.bravefen.pceb.apicalls.PostGetLogin;
import my.bravefen.pceb.apicalls.PostNoteDetails;
import my.bravefen.pceb.apicalls.PostUpdateNote;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class NoteActivity extends AppCompatActivity {
    String user_id;
    /**
     * Read when the activity object is built and read again in onCreate, so the add request uses
     * the value current at onCreate.
     */
    String event_id = PCEBAppService.getEvent_id();
    String post_id;
    Button save_btn;
    TextView header_title;
    TextView back;
    LinearLayout centerProgressbar;
    EditText edtTitle;
    EditText edtContent;
    /**
     * True only when the intent carries "update" set to true; a missing extra gives false, so a
     * plain launch creates a new note.
     */
    boolean is_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        centerProgressbar = findViewById(R.id.centerProgressbar);
        back = findViewById(R.id.back);
        edtContent = findViewById(R.id.edtContent);
        edtTitle = findViewById(R.id.edtTitle);
        header_title = findViewById(R.id.header_title);
        save_btn = findViewById(R.id.save_btn);

        user_id = PCEBAppService.getUserID();
        post_id = getIntent().getStringExtra("post_id");
        event_id = PCEBAppService.getEvent_id();
        is_update = getIntent().getBooleanExtra("update", false);
        // In update mode post_id must name an existing note; the fields stay empty until
        // getNoteDetail's response arrives.
        if (is_update){
            centerProgressbar.setVisibility(View.VISIBLE);
            getNoteDetail();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving needs both fields non-empty; if either is empty the click sends no
                // request.
                if (TextUtils.isEmpty(edtTitle.getText().toString())){

                }else if (TextUtils.isEmpty(edtContent.getText().toString())){

                }else {
                    centerProgressbar.setVisibility(View.VISIBLE);
                    if (is_update){
                        updateNoteApi();
                    }else
                        saveNoteApi();
                }
            }
        });
        // Runs in both modes, so in update mode two requests run at once and whichever finishes
        // first hides the spinner.
        getLogin();
    }
    /*
    header login
    */
    private void getLogin() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Looks up the event's login record by event id and shows its name as the title when the
        // code is "200"; a null or other code leaves the title unchanged.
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
    /**
     * Copies the first note of the response into the two fields. Success means response code
     * "200" and at least one note.
     */
    private void getNoteDetail() {

        PostNoteDetails postNoteDetails = new PostNoteDetails(NoteActivity.this,post_id);
        postNoteDetails.runAsync(new BaseServiceable.OnApiFinishListener<PostNoteDetails>() {
            @Override
            public void onComplete(PostNoteDetails data) {
                centerProgressbar.setVisibility(View.GONE);

                // The checks run left to right, so a null code or an empty list stops before
                // get(0) is reached.
                if(data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("200") && !data.getNotesList().isEmpty()){
                    edtTitle.setText(data.getNotesList().get(0).getTitle());
                    edtContent.setText(data.getNotesList().get(0).getNote());
                }
            }
        });
    }
    private void updateNoteApi() {
        PostUpdateNote postUpdateNote = new PostUpdateNote(NoteActivity.this,post_id);
        postUpdateNote.setTitle(edtTitle.getText().toString());
        postUpdateNote.setNoteFeed(edtContent.getText().toString());

        postUpdateNote.runAsync(new BaseServiceable.OnApiFinishListener<PostUpdateNote>() {
            @Override
            public void onComplete(PostUpdateNote data) {
                centerProgressbar.setVisibility(View.GONE);

                // Success needs both response code "200" and an is_added flag of "1"; only then is
                // the toast shown and the list opened.
                if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("200")){
                    if (data.getIs_added().equalsIgnoreCase("1")){
                        Toast.makeText(NoteActivity.this, "Note updated Successfully", Toast.LENGTH_SHORT).show();
                        // Starts a new NotesListActivity without finishing this one, so this
                        // screen stays in the back stack.
                        startActivity(new Intent(NoteActivity.this, NotesListActivity.class));
                    }
                }
            }
        });
    }

    private void saveNoteApi() {
        // A new note is tied to the event and user read in onCreate, while the update request
        // identifies the note by post_id alone.
        PostAddNotes postAddNotes = new PostAddNotes(NoteActivity.this,event_id,user_id);
        postAddNotes.setTitle(edtTitle.getText().toString());
        postAddNotes.setNoteFeed(edtContent.getText().toString());

        postAddNotes.runAsync(new BaseServiceable.OnApiFinishListener<PostAddNotes>() {
            @Override
            public void onComplete(PostAddNotes data) {
                centerProgressbar.setVisibility(View.GONE);

                if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("200")){
                    if (data.getIs_added().equalsIgnoreCase("1")){
                        Toast.makeText(NoteActivity.this, "Note Added Successfully", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(NoteActivity.this, NotesListActivity.class));
                    }
                }
            }
        });
    }
}
