/*
 * Builds an "add_fav" call for an event. The user id is read from PCEBAppService at construction,
 * so it is "" if nobody was logged in then. setID chains.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostAddFab extends BaseServiceable<PostAddFab> {
    public PostAddFab(Context context, String eventId) {
        super("add_fav");
        params.put("event_id", eventId);
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostAddFab setID(String id) {
        params.put("id", id);
        return this;
    }
}
