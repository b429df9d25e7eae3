package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.stub.StandInServer;

/**
 * Each test runs against a fresh stand-in server on the app's default address. Seed: event "1"
 * (current), user "1" alice@example.com / secret1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Event 1 chosen and Alice logged in, as LoginActivity leaves them. */
    protected static void loggedIn() {
        PCEBAppService.saveEventID("1");
        PCEBAppService.saveUserID("1");
        PCEBAppService.saveUserPassword("secret1");
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that from started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        Idle.untilTrue(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
