/*
 * Builds a "login" call for the event saved in PCEBAppService, read at construction. saveEventID
 * must therefore have run first, or event_id is null. Email and password are added by chained
 * setters, and getUser_id reads back user_id.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostLogin extends BaseServiceable<PostLogin> {
    String user_id;

    public PostLogin(Context context) {
        super("login");
        params.put("event_id", PCEBAppService.getEvent_id());
    }

    public PostLogin setEmail(String email) {
        params.put("email", email);
        return this;
    }

    public PostLogin setPassword(String password) {
        params.put("password", password);
        return this;
    }

    public String getUser_id() {
        return user_id;
    }
}
