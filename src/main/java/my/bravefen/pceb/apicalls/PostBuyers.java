/*
 * Builds a "buyers" call keyed by event id. getUsersLists exposes a UsersList list that is not
 * assigned in this class.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostBuyers extends BaseServiceable<PostBuyers> {
    ArrayList<UsersList> usersLists;

    public PostBuyers(Context context, String eventId) {
        super("buyers");
        params.put("event_id", eventId);
    }

    public ArrayList<UsersList> getUsersLists() {
        return usersLists;
    }
}
