/*
 * Builds a "note_details" call with postId stored under "id". getNotesList exposes a list of
 * NoteList entries, never assigned here.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.NoteList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostNoteDetails extends BaseServiceable<PostNoteDetails> {
    ArrayList<NoteList> notesList;

    public PostNoteDetails(Context context, String postId) {
        super("note_details");
        params.put("id", postId);
    }

    public ArrayList<NoteList> getNotesList() {
        return notesList;
    }
}
