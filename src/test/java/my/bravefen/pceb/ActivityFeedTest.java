/*
 * Checks the activity feed screen against the server's seeded feed. The first test opens it from
 * the event home tile, waits for the adapter, then reads every title and the first item's fields.
 * The second test removes the active network before the screen opens and expects a toast and no
 * adapter.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import my.bravefen.pceb.activity.ActivityFeedActivity;

/** The activity feed. */
public class ActivityFeedTest extends AppTest {
    @Test
    public void listsTheEventsFeed() {
        ActivityFeedActivity feed = tile(R.id.rl1, ActivityFeedActivity.class);
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // The feed loads in the background, so the adapter is only set once the reply has arrived.
        Idle.untilTrue(() -> list.getAdapter() != null);
        assertEquals(List.of("Registration open", "Buyers lounge"), texts(list, R.id.title));
        View first = item(list, 0);
        // The date view is expected to show the entry's status text, here News.
        assertEquals("News", text(first, R.id.date));
        // trim allows whitespace around the description.
        assertEquals("Collect your badge at Hall A.", text(first, R.id.description).trim());
    }

    @Test
    public void withoutNetworkToastsAndSendsNoRequest() {
        loggedIn();
        // This is set before the screen opens so that the startup connectivity check sees no
        // network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityFeedActivity feed = open(ActivityFeedActivity.class);
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        // Waiting for the header to fill lets startup finish, so a null adapter afterwards is not
        // just a load still pending.
        Idle.untilTrue(() -> !text(feed, R.id.header_title).isEmpty());
        assertNull(((RecyclerView) feed.findViewById(R.id.recyclerView)).getAdapter());
    }
}
