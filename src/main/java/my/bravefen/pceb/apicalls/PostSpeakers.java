/*
 * Builds a "speakers" call keyed by event id. getUsersLists exposes a SpeakerList list that this
 * class never assigns itself.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.SpeakerList;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostSpeakers extends BaseServiceable<PostSpeakers> {
    ArrayList<SpeakerList> usersLists;

    public PostSpeakers(Context context, String eventId) {
        super("speakers");
        params.put("event_id", eventId);
    }

    public ArrayList<SpeakerList> getUsersLists() {
        return usersLists;
    }
}
