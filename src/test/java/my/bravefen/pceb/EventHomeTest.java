/*
 * Opens the event home as Alice with CAMERA already granted and waits until the user's photo is
 * drawn and the background no longer comes from be_menu_bg. It then checks the event name and
 * about text, and clicks each tile in turn, checking the screen it starts.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import my.bravefen.pceb.activity.ActivityFeedActivity;
import my.bravefen.pceb.activity.AddContactActivity;
import my.bravefen.pceb.activity.AttendeesActivity;
import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.activity.MyBadgeActivity;
import my.bravefen.pceb.activity.MyContactActivity;
import my.bravefen.pceb.activity.NotesListActivity;
import my.bravefen.pceb.activity.PartnersActivity;
import my.bravefen.pceb.activity.ProgramActivity;
import my.bravefen.pceb.activity.SocialActivity;
import my.bravefen.pceb.activity.SpeakersActivity;

/** The event home (BeExceptionalActivity). */
public class EventHomeTest extends AppTest {
    @Test
    public void showsEventAndUserAndEachTileOpensItsScreen() {
        loggedIn();
        // Granted up front so that clicking ADD CONTACT starts its screen rather than a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        ImageView photo = home.findViewById(R.id.userImage);
        ImageView background = home.findViewById(R.id.mainRL);
        // The background counts as loaded once its drawable no longer comes from the be_menu_bg
        // resource.
        Idle.untilTrue(() -> photo.getDrawable() != null
                && shadowOf(background.getDrawable()).getCreatedFromResId() != R.drawable.be_menu_bg);
        assertEquals("Penang Travel Fair 2026", text(home, R.id.header_title));
        assertEquals("About Penang Travel Fair 2026", text(home, R.id.about));

        // Parallel arrays of tile ids and the screens they open; r22 and the imageView both lead
        // to HomeActivity.
        int[] tiles = {R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9,
                R.id.r21, R.id.r22, R.id.imageView};
        Class<?>[] screens = {ActivityFeedActivity.class, MyBadgeActivity.class, MyContactActivity.class,
                ProgramActivity.class, SpeakersActivity.class, AttendeesActivity.class, NotesListActivity.class,
                SocialActivity.class, PartnersActivity.class, AddContactActivity.class, HomeActivity.class,
                HomeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen started by the latest click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
