/*
 * Builds a "remove_fav" call shaped like PostAddFab: the event id, the user id from PCEBAppService
 * at construction, and a chained setID for the item.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostRemoveFab extends BaseServiceable<PostRemoveFab> {
    public PostRemoveFab(Context context, String eventId) {
        super("remove_fav");
        params.put("event_id", eventId);
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostRemoveFab setID(String id) {
        params.put("id", id);
        return this;
    }
}
