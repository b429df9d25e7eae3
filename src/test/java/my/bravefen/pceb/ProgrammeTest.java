/*
 * Exercises ProgramActivity's date list, session list and day header fields. It waits for each
 * adapter, then turns the first session's favourite on and off, checking after each toggle that
 * the server's favourites row follows. Finally it picks the second date and checks that day's
 * time, full date text, description and sessions.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import my.bravefen.pceb.activity.ProgramActivity;

/** The programme by date, and favourites. */
public class ProgrammeTest extends AppTest {
    @Test
    public void showsDatesAndSessionsAndSwapsFavourites() {
        ProgramActivity programme = tile(R.id.rl4, ProgramActivity.class);
        RecyclerView dates = programme.findViewById(R.id.programmeDate);
        RecyclerView sessions = programme.findViewById(R.id.recyclerView);
        TextView time = programme.findViewById(R.id.time);
        TextView description = programme.findViewById(R.id.des);
        Idle.untilTrue(() -> dates.getAdapter() != null);
        assertEquals(List.of("20 Dec", "21 Dec"), texts(dates, R.id.date));
        Idle.untilTrue(() -> sessions.getAdapter() != null);
        // Session titles sit in the view with id time, and the time range in the view with id
        // date, as the next check shows; the ids do not match their content.
        assertEquals(List.of("Opening Ceremony", "Tourism Trends Panel"), texts(sessions, R.id.time));

        // Keeps the adapter bound at this point, so the later checks read row 0 through this same
        // adapter after each click.
        RecyclerView.Adapter<?> bound = sessions.getAdapter();
        View first = item(sessions, 0);
        assertEquals("09:00 AM - 10:00 AM", text(first, R.id.date));
        View add = first.findViewById(R.id.favImages);
        View remove = first.findViewById(R.id.favImages1);
        assertEquals(View.GONE, remove.getVisibility());
        add.performClick();
        // Add and remove are two views swapped by visibility, so the wait needs both halves of the
        // swap before it goes on.
        Idle.untilTrue(() -> remove.getVisibility() == View.VISIBLE && add.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, item(sessions, bound, 0).findViewById(R.id.favImages1).getVisibility());
        assertNotNull(server.row("favourites", "event_id", "1", "user_id", "1", "id", "1"));
        remove.performClick();
        Idle.untilTrue(() -> add.getVisibility() == View.VISIBLE && remove.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, item(sessions, bound, 0).findViewById(R.id.favImages).getVisibility());
        assertNull(server.row("favourites", "event_id", "1", "user_id", "1", "id", "1"));

        item(dates, 1).performClick();
        Idle.untilTrue(() -> time.getText().toString().equals("09:30 AM - 04:00 PM"));
        ArrayList<View> shown = new ArrayList<>();
        programme.getWindow().getDecorView().findViewsWithText(shown, "Monday, 21 December 2026", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertEquals("Day two: buyers meet and the closing talk.", description.getText().toString().trim());
        assertEquals(List.of("Buyers Meet", "Closing Talk"), texts(sessions, R.id.time));
    }
}
