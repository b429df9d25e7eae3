/*
 * Builds a "my_contacts" call from an event id and a user id. getUsersLists exposes a UsersList
 * list that is not assigned in this class.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostMyContacts extends BaseServiceable<PostMyContacts> {
    ArrayList<UsersList> usersLists;

    public PostMyContacts(Context context, String eventId, String userId) {
        super("my_contacts");
        params.put("event_id", eventId);
        params.put("user_id", userId);
    }

    public ArrayList<UsersList> getUsersLists() {
        return usersLists;
    }
}
