/*
 * Builds a "search_attendees" call for the event saved in PCEBAppService, read at construction.
 * setSearch_txt adds the query text and chains. getUsersLists exposes a UsersList list, which this
 * class never assigns.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSearchAttendees extends BaseServiceable<PostSearchAttendees> {
    ArrayList<UsersList> usersLists;

    public PostSearchAttendees(Context context) {
        super("search_attendees");
        params.put("event_id", PCEBAppService.getEvent_id());
    }

    public PostSearchAttendees setSearch_txt(String search_txt) {
        params.put("search_txt", search_txt);
        return this;
    }

    public ArrayList<UsersList> getUsersLists() {
        return usersLists;
    }
}
