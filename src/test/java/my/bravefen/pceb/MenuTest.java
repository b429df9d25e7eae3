/*
 * Exercises BeExceptionalActivity's options popup. choose opens it through imgOption and clicks
 * the entry with the given title. The test expects Switch Event to start EventsActivity, and
 * Logout to start HomeActivity in a new, cleared task and to empty the stored user id.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.EventsActivity;
import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** The options menu's Switch Event and Logout. */
public class MenuTest extends AppTest {
    static void choose(Activity activity, String title) {
        click(activity, R.id.imgOption);
        // The popup content is read as a ListView of MenuItem entries, and every entry whose title
        // matches is clicked; a title with no match clicks nothing and raises no error here.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++)
            if (((MenuItem) list.getItemAtPosition(i)).getTitle().equals(title)) list.performItemClick(null, i, 0);
    }

    @Test
    public void switchEventOpensEventsAndLogoutClearsTheUser() {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        choose(home, "Switch Event");
        next(home, EventsActivity.class);
        choose(home, "Logout");
        Intent next = shadowOf(home).peekNextStartedActivity();
        // Exactly these two flags are expected on the Logout intent, so HomeActivity starts with
        // the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        next(home, HomeActivity.class);
        assertEquals("", PCEBAppService.getUserID());
    }
}
