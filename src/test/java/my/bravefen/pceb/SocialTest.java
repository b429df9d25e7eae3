/*
 * Lists SocialActivity's links in order, expects a link with an empty logo to show no image, and
 * opens the second link's page in SponsorWebActivity.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;

import my.bravefen.pceb.activity.SocialActivity;
import my.bravefen.pceb.activity.SponsorWebActivity;

/** SOCIAL MEDIA lists the event's links; a tap opens the link's page. */
public class SocialTest extends AppTest {
    @Test
    public void linksAreListedAndATapOpensItsPage() {
        // Blanks the third link's logo on the server before the screen loads it.
        server.row("social", "sp_name", "YouTube").put("sp_logo", "");
        SocialActivity social = tile(R.id.rl8, SocialActivity.class);
        String[] names = {"Facebook", "Instagram", "YouTube"};
        for (int i = 0; i < 3; i++) assertEquals(names[i], text(row(social, R.id.recyclerView, i), R.id.sponsorName));
        RecyclerView list = social.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The third row's image is expected empty, so no logo from the first row may carry over
        // into it.
        assertNull(reusedImage(list, R.id.sponsorsImageRV, 0, 2).getDrawable());
        row(social, R.id.recyclerView, 1).performClick();
        WebView page = next(social, SponsorWebActivity.class).findViewById(R.id.webView);
        assertEquals("https://example.com/social/instagram", shadowOf(page).getLastLoadedUrl());
    }
}
