/*
 * Opens the ABOUT tile as Alice, then checks the header title and that the WebView received event
 * 1's page_content from the about table.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import my.bravefen.pceb.activity.WebViewAboutActivity;

/** The ABOUT tile shows the event's About page. */
public class AboutTest extends AppTest {
    @Test
    public void aboutTileShowsTheEventsPage() {
        WebViewAboutActivity about = tile(R.id.r20, WebViewAboutActivity.class);
        assertEquals("About Penang Travel Fair", text(about, R.id.header_title));
        // Reads the HTML the WebView last got through loadDataWithBaseURL from its shadow.
        assertEquals(server.row("about", "event_id", "1").get("page_content"),
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }
}
