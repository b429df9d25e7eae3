/*
 * Builds a "note_list" call from event and user ids. getUsersLists exposes a list of NoteList
 * entries that this class never assigns.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.NoteList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostNoteList extends BaseServiceable<PostNoteList> {
    ArrayList<NoteList> usersLists;

    public PostNoteList(Context context, String eventId, String userId) {
        super("note_list");
        params.put("event_id", eventId);
        params.put("user_id", userId);
    }

    public ArrayList<NoteList> getUsersLists() {
        return usersLists;
    }
}
