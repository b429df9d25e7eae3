/*
 * Builds a "forgot_password" call that needs only the email set through setEmail. getResult
 * returns a field this class never assigns.
 */
package my.bravefen.pceb.apicalls;

import my.bravefen.pceb.servicecallutils.BaseServiceable;

public class PostForgotPassword extends BaseServiceable<PostForgotPassword> {
    String result;

    public PostForgotPassword() {
        super("forgot_password");
    }

    public PostForgotPassword setEmail(String email) {
        params.put("email", email);
        return this;
    }

    public String getResult() {
        return result;
    }
}
