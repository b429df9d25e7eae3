package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.WebViewAboutActivity;

/** Job 20: the ABOUT tile shows the event's About page. */
public class AboutTest extends AppTest {
    @Test
    public void aboutTileShowsTheEventsPage() {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        click(home, R.id.r20);
        Idle.untilTrue(() -> shadowOf(home).peekNextStartedActivity().getComponent() != null);
        WebViewAboutActivity about = follow(home, WebViewAboutActivity.class);
        assertEquals("About Penang Travel Fair", text(about.getWindow().getDecorView(), R.id.header_title));
        assertEquals(server.row("about", "event_id", "1").get("page_content"),
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }
}
