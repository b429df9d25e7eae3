/*
 * Checks two user lists that share one layout: attendees from the event home tile and buyers from
 * HomeActivity. Both go through listsAndSearches, which waits for the adapter, checks every name,
 * filters by a lowercase fragment, then clears the search with the cross and expects the full list
 * again.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import java.util.List;

import my.bravefen.pceb.activity.AttendeesActivity;
import my.bravefen.pceb.activity.BuyersActivity;
import my.bravefen.pceb.activity.HomeActivity;

/** The event's attendees and buyers, searched by name. */
public class AttendeesTest extends AppTest {
    @Test
    public void listsAndSearchesAttendees() {
        listsAndSearches(tile(R.id.rl6, AttendeesActivity.class), List.of("Alice Tan", "Bob Lim", "Emma Lee"), "tan", "Alice Tan");
    }

    @Test
    public void listsAndSearchesBuyers() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.buyers_btn);
        listsAndSearches(next(home, BuyersActivity.class), List.of("Carol Wong", "David Kumar"), "kum", "David Kumar");
    }

    /**
     * The search is expected to match part of a name regardless of case: tan finds Alice Tan and
     * kum finds David Kumar.
     */
    private static void listsAndSearches(Activity screen, List<String> all, String search, String found) {
        ListView list = screen.findViewById(R.id.lstUsers);
        Idle.untilTrue(() -> list.getAdapter() != null);
        assertEquals(all, texts(list, R.id.userName));
        type(screen, R.id.edtSearch, search);
        // Polls because the filtered list may not update at once.
        Idle.untilTrue(() -> texts(list, R.id.userName).equals(List.of(found)));
        click(screen, R.id.imgCross);
        assertEquals("", text(screen, R.id.edtSearch));
        assertEquals(all, texts(list, R.id.userName));
    }
}
