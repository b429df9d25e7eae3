/*
 * Builds an "event_list" call that puts no parameters of its own. It exposes two Events lists and
 * the inherited response_code.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import java.util.ArrayList;

import my.bravefen.pceb.content.Events;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostEventList extends BaseServiceable<PostEventList> {
    ArrayList<Events> eventLists, previousEventsLists;

    public PostEventList(Context context) {
        super("event_list");
    }

    public ArrayList<Events> getEventLists() {
        return eventLists;
    }

    public ArrayList<Events> getPreviousEventsLists() {
        return previousEventsLists;
    }

    /**
     * Public reader for response_code, a field this class uses but does not declare, so it comes
     * from BaseServiceable.
     */
    public String getResponse_code() {
        return response_code;
    }
}
