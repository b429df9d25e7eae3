/*
 * Builds a "contest" call keyed by event id. getUsersLists exposes a list of Contest entries that
 * this class never assigns.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.Contest;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostContest extends BaseServiceable<PostContest> {
    ArrayList<Contest> usersLists;

    public PostContest(Context context, String eventId) {
        super("contest");
        params.put("event_id", eventId);
    }

    public ArrayList<Contest> getUsersLists() {
        return usersLists;
    }
}
