/*
 * Builds a "social_media" call keyed by event id. Its list reuses the Sponsors type, is read
 * through getUsersLists, and is not assigned here.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.Sponsors;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSocialMedia extends BaseServiceable<PostSocialMedia> {
    ArrayList<Sponsors> usersLists;

    public PostSocialMedia(Context context, String eventId) {
        super("social_media");
        params.put("event_id", eventId);
    }

    public ArrayList<Sponsors> getUsersLists() {
        return usersLists;
    }
}
