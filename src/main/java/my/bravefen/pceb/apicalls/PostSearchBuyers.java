/*
 * Builds a "search_buyers" call for the event saved in PCEBAppService at construction.
 * setSearch_txt adds the query text and chains. getUsersLists returns a UsersList list not
 * assigned in this class.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.content.UsersList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSearchBuyers extends BaseServiceable<PostSearchBuyers> {
    ArrayList<UsersList> usersLists;

    public PostSearchBuyers(Context context) {
        super("search_buyers");
        params.put("event_id", PCEBAppService.getEvent_id());
    }

    public PostSearchBuyers setSearch_txt(String search_txt) {
        params.put("search_txt", search_txt);
        return this;
    }

    public ArrayList<UsersList> getUsersLists() {
        return usersLists;
    }
}
