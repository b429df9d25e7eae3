/*
 * Builds a "get_login" call for an event. It exposes the name and bg_color fields, which this
 * class never assigns.
 */
package my.bravefen.pceb.apicalls;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostGetLogin extends BaseServiceable<PostGetLogin> {
    String name, bg_color;

    public PostGetLogin(String eventId) {
        super("get_login");
        params.put("event_id", eventId);
    }

    public String getName() {
        return name;
    }

    public String getBg_color() {
        return bg_color;
    }
}
