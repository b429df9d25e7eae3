/*
 * Opens the second session of the first date from ProgramActivity and checks
 * ProgrammeDetailsActivity's title, time range, details and speaker rows.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import my.bravefen.pceb.activity.ProgramActivity;
import my.bravefen.pceb.activity.ProgrammeDetailsActivity;

/** A tapped session's details show its title, time, details and speakers. */
public class SessionDetailsTest extends AppTest {
    @Test
    public void sessionShowsTitleTimeDetailsAndSpeakers() {
        ProgramActivity programme = tile(R.id.rl4, ProgramActivity.class);
        // The first date row is fetched but not clicked, so the sessions tapped next are those the
        // screen shows first.
        row(programme, R.id.programmeDate, 0);
        row(programme, R.id.recyclerView, 1).performClick();
        ProgrammeDetailsActivity details = next(programme, ProgrammeDetailsActivity.class);
        assertEquals("Mei Ling Ooi", text(row(details, R.id.speakersRv, 1), R.id.userName));
        assertEquals("Ahmad Rahman", text(row(details, R.id.speakersRv, 0), R.id.userName));
        assertEquals("Tourism Trends Panel", text(details, R.id.title));
        // The time is the session's start and end joined by " - ".
        assertEquals("10:30 AM - 12:00 PM", text(details, R.id.time));
        assertEquals("Where travel in the region is heading.", text(details, R.id.details).trim());
    }
}
