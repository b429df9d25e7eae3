/*
 * Opens the events list from HomeActivity and checks the current tab's two events and the first
 * event's date and venue lines. It also checks that a row first bound to the first event loses its
 * picture when bound to the second. Finally it switches to the previous tab and back.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.List;

import my.bravefen.pceb.activity.EventsActivity;
import my.bravefen.pceb.activity.HomeActivity;

/** The current events, the previous tab and back. */
public class EventsTest extends AppTest {
    @Test
    public void listsCurrentEventsAndSwitchesTabs() {
        // Emptying event 2's logo gives an event with no picture to load, so an image left on the
        // reused row would show as stale.
        server.row("events", "id", "2").put("logo", "");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.events_btn);
        EventsActivity events = next(home, EventsActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        Idle.untilTrue(() -> list.getAdapter() != null);
        List<String> current = List.of("Penang Travel Fair 2026", "Penang Food Expo 2027");
        assertEquals(current, texts(list, R.id.event_name));
        View first = item(list, 0);
        // The date line is Date: followed by from - to, as 2026-12-20 - 2026-12-21.
        assertEquals("Date: 2026-12-20 - 2026-12-21", text(first, R.id.event_date));
        assertEquals("Venue : Convention Hall, George Town, Penang", text(first, R.id.event_location));
        assertNull(reusedImage(list, R.id.eventPic, 0, 1).getDrawable());

        // layPoem shows the previous tab and laySimplePost the current one; the test expects each
        // switch to apply at once, without waiting.
        click(events, R.id.layPoem);
        assertEquals(List.of("Penang Travel Fair 2025"), texts(list, R.id.event_name));
        click(events, R.id.laySimplePost);
        assertEquals(current, texts(list, R.id.event_name));
    }
}
