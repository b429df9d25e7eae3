/*
 * Builds a "change_password" call for the user id PCEBAppService holds at construction. setNewpwd
 * adds the new password under "newpwd" and returns this.
 */
package my.bravefen.pceb.apicalls;

import android.content.Context;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostChangePassword extends BaseServiceable<PostChangePassword> {
    public PostChangePassword(Context context) {
        super("change_password");
        params.put("user_id", PCEBAppService.getUserID());
    }

    public PostChangePassword setNewpwd(String newpwd) {
        params.put("newpwd", newpwd);
        return this;
    }
}
