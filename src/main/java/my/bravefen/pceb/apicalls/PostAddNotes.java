/*
 * Builds an "add_note" call from event and user ids. Chained setters add the note's title and
 * text. getIs_added returns the is_added field, which this class never assigns, so it stays null
 * unless filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostAddNotes extends BaseServiceable<PostAddNotes> {
    String is_added;

    public PostAddNotes(Context context, String eventId, String userId) {
        super("add_note");
        params.put("event_id", eventId);
        params.put("user_id", userId);
    }

    public PostAddNotes setTitle(String title) {
        params.put("title", title);
        return this;
    }

    public PostAddNotes setNoteFeed(String note) {
        params.put("note", note);
        return this;
    }

    public String getIs_added() {
        return is_added;
    }
}
