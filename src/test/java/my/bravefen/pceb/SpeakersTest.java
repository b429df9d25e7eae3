/*
 * Lists SpeakersActivity's speakers in order, expects the speaker whose image was blanked to show
 * no image, and opens the second speaker's details in SpeakerDetailActivity.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import my.bravefen.pceb.activity.SpeakerDetailActivity;
import my.bravefen.pceb.activity.SpeakersActivity;

/** SPEAKERS lists the event's speakers; a tap opens that speaker's details. */
public class SpeakersTest extends AppTest {
    @Test
    public void speakersAreListedAndATapOpensTheSpeaker() {
        // Empties speaker 3's image on the server before the screen opens, so the third row has no
        // image to load.
        server.row("speakers", "id", "3").put("spk_image", "");
        SpeakersActivity speakers = tile(R.id.rl5, SpeakersActivity.class);
        String[] names = {"Ahmad Rahman", "Mei Ling Ooi", "Rajesh Nair"};
        for (int i = 0; i < 3; i++) assertEquals(names[i], text(row(speakers, R.id.recyclerView, i), R.id.name));
        RecyclerView list = speakers.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertNull(reusedImage(list, R.id.image, 0, 2).getDrawable());
        row(speakers, R.id.recyclerView, 1).performClick();
        SpeakerDetailActivity speaker = next(speakers, SpeakerDetailActivity.class);
        // Waits on the name because the details arrive after the screen opens; the designation and
        // description are read only once it has arrived.
        Idle.untilTrue(() -> text(speaker, R.id.name).equals("Mei Ling Ooi"));
        assertEquals("Director, Heritage Travel Institute", text(speaker, R.id.designation));
        assertEquals("Mei Ling writes on heritage tourism.", text(speaker, R.id.description).trim());
    }
}
