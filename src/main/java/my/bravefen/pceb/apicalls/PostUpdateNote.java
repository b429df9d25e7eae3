/*
 * Builds an "update_note" call keyed by the note id. It has the same chained setTitle and
 * setNoteFeed as PostAddNotes, but no event or user id. getIs_added returns a field this class
 * never assigns.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostUpdateNote extends BaseServiceable<PostUpdateNote> {
    String is_added;

    public PostUpdateNote(Context context, String postId) {
        super("update_note");
        params.put("id", postId);
    }

    public PostUpdateNote setTitle(String title) {
        params.put("title", title);
        return this;
    }

    public PostUpdateNote setNoteFeed(String note) {
        params.put("note", note);
        return this;
    }

    public String getIs_added() {
        return is_added;
    }
}
