/*
 * Calls the API classes directly rather than through screens. call() runs runAsync, and its
 * callback asserts that it receives the very object that was called and that it runs on the main
 * looper. Idle.untilTrue then waits until the callback has run. The tests read the response code,
 * user id and result from that same object.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import my.bravefen.pceb.apicalls.PostForgotPassword;
import my.bravefen.pceb.apicalls.PostLogin;
import my.bravefen.pceb.apicalls.PostSpeakerDetails;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/** Network layer: a reply fills the object whose runAsync was called, on the main thread; refusals keep their codes. */
public class NetworkTest extends AppTest {
    private static <T extends BaseServiceable<T>> T call(T post) {
        // A one-element array lets the lambda set a flag, since it can capture only effectively
        // final locals; Idle.untilTrue polls the same array.
        boolean[] done = {false};
        post.runAsync(object -> {
            assertSame(post, object);
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            done[0] = true;
        });
        Idle.untilTrue(() -> done[0]);
        return post;
    }

    private static PostLogin login(String password) {
        PCEBAppService.saveEventID("1");
        return call(new PostLogin(RuntimeEnvironment.getApplication()).setEmail("alice@example.com").setPassword(password));
    }

    @Test
    public void replyFillsTheCalledObjectOnTheMainThread() {
        PostLogin login = login("secret1");
        assertEquals("200", login.getResponseCode());
        assertEquals("1", login.getUser_id());
    }

    @Test
    public void refusedCallsComeBackWithTheirCodes() {
        assertEquals("400", login("secret2").getResponseCode());
        // A forgot-password refusal comes back as result 0 rather than as a 400 response code.
        assertEquals("0", call(new PostForgotPassword().setEmail("nobody@example.com")).getResult());
        assertEquals("400", call(new PostSpeakerDetails(RuntimeEnvironment.getApplication(), "99")).getResponseCode());
    }
}
