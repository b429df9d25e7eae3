/*
 * Builds a "delete_note" call whose only parameter is the note id, stored under "id".
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostDeleteNote extends BaseServiceable<PostDeleteNote> {
    public PostDeleteNote(Context context, String id) {
        super("delete_note");
        params.put("id", id);
    }
}
