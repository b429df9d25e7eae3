/*
 * Builds an "attendees" call keyed by event id. getUsersLists exposes a UsersList list that this
 * class never assigns itself.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostAttendees extends BaseServiceable<PostAttendees> {
    ArrayList<UsersList> usersLists;

    public PostAttendees(Context context, String eventId) {
        super("attendees");
        params.put("event_id", eventId);
    }

    public ArrayList<UsersList> getUsersLists() {
        return usersLists;
    }
}
