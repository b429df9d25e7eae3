/*
 * Builds an "about" call for one event. It exposes the event_id, page_title and page_content
 * fields. None is assigned here, so each stays null unless filled from outside.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostBEAbout extends BaseServiceable<PostBEAbout> {
    String event_id, page_title, page_content;

    public PostBEAbout(Context context, String eventId) {
        super("about");
        params.put("event_id", eventId);
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getPage_title() {
        return page_title;
    }

    public String getPage_content() {
        return page_content;
    }
}
