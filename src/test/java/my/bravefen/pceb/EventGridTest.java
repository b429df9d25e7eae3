/*
 * Walks the twelve cells of HomeNewActivity's grid in order. For each cell it binds the item,
 * checks the label and the resource the icon drawable came from, clicks the cell and checks which
 * screen starts. ABOUT, at index 9, starts nothing right away; it starts the web view only after
 * its page has loaded, with the page title passed as mPageTitle. A final check caps the grid at
 * twelve items.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import my.bravefen.pceb.activity.*;

/** HomeNewActivity's twelve cells show their icons and names and open their screens, ABOUT once its page loaded. */
public class EventGridTest extends AppTest {
    @Test
    public void twelveCellsShowIconsAndNamesAndOpenTheirScreens() {
        // The three arrays are parallel, so index i gives the name, icon and target screen of cell
        // i.
        String[] names = {"ACTIVITY FEED", "MY BADGE", "CONTACTS", "PROGRAMME", "SPEAKERS", "ATTENDEES", "NOTES",
                "SOCIAL MEDIA", "PARTNERS", "ABOUT", "ADD CONTACT", "HOME"};
        int[] icons = {R.drawable.activity, R.drawable.my_badge, R.drawable.contact, R.drawable.programme,
                R.drawable.speakers, R.drawable.attendies, R.drawable.notes, R.drawable.social_media,
                R.drawable.imgpsh_fullsize_parter, R.drawable.about_be, R.drawable.add_contanct, R.drawable.home_green};
        Class<?>[] screens = {ActivityFeedActivity.class, MyBadgeActivity.class, MyContactActivity.class,
                ProgramActivity.class, SpeakersActivity.class, AttendeesActivity.class, NotesListActivity.class,
                SocialActivity.class, PartnersActivity.class, WebViewAboutActivity.class, AddContactActivity.class,
                HomeActivity.class};
        loggedIn();
        HomeNewActivity grid = open(HomeNewActivity.class);
        for (int i = 0; i < 12; i++) {
            // row creates and binds a fresh holder for position i, so each cell can be checked
            // without scrolling.
            View cell = row(grid, R.id.recyclerView, i);
            assertEquals(names[i], text(cell, R.id.textView));
            ImageView icon = cell.findViewById(R.id.imageView);
            // Compares the resource the drawable was created from, not its pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            cell.performClick();
            // ABOUT loads its page first, so nothing has started just after the click; started
            // then waits until it does.
            if (i == 9) assertNull(shadowOf(grid).peekNextStartedActivity());
            Intent next = started(grid);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 9) assertEquals("About Penang Travel Fair", next.getStringExtra("mPageTitle"));
        }
        // Exactly twelve items, so no cell exists beyond those checked.
        assertEquals(12, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
