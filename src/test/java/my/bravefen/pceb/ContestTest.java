/*
 * Opens the contest list from HomeActivity for event 1, checks that it has two entries and the
 * second entry's title, and checks that the second entry's image is cleared when its row view is
 * reused for the first entry.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.activity.PITEContestActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** The event's contest entries with their titles and images. */
public class ContestTest extends AppTest {
    @Test
    public void listsTheEntriesWithTitlesAndImages() {
        PCEBAppService.saveEventID("1");
        // Empties floor_pdf on the Photo Contest row before loading, so the reused row is bound to
        // an entry that should show no image.
        server.row("contest", "title", "Photo Contest").put("floor_pdf", "");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.contest_btn);
        PITEContestActivity contest = next(home, PITEContestActivity.class);
        ListView list = contest.findViewById(R.id.lstUsers);
        Idle.untilTrue(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Best Booth Contest", text(row, R.id.title));
        ImageView image = row.findViewById(R.id.image);
        Idle.untilTrue(() -> image.getDrawable() != null);
        // Passing the old row as convertView reuses it, and the second entry's picture must not
        // remain on it.
        list.getAdapter().getView(0, row, list);
        assertNull(image.getDrawable());
    }
}
