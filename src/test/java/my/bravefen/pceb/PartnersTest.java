/*
 * Checks PartnersActivity's nested lists. The outer list has twelve section rows, each with an
 * inner list whose first partner name is compared in order. Section index 7 is titled EVENT
 * PARTNERS and has two partners, and a tap on the second opens SponsorWebActivity with that
 * partner's page loaded in its WebView.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import my.bravefen.pceb.activity.PartnersActivity;
import my.bravefen.pceb.activity.SponsorWebActivity;

/** The twelve partner sections, each with its partners; a tap opens the partner's page. */
public class PartnersTest extends AppTest {
    @Test
    public void listsTheSectionsWithTheirPartnersAndOpensOnesPage() {
        PartnersActivity partners = tile(R.id.rl9, PartnersActivity.class);
        RecyclerView sections = partners.findViewById(R.id.sponsorsRv);
        // Waits for the outer adapter only; the inner lists are read straight after, so they are
        // expected to be filled when their section row is bound.
        Idle.untilTrue(() -> sections.getAdapter() != null);
        String[] first = {"Penang Visitors Bureau", "Convention Hall", "Straits Air", "Heritage Hotels", "Island Daily",
                "Travel Stories", "City Rides", "Island Tours", "Bright Ads", "Asia DMC", "Tourism Council", "Chamber of Commerce"};
        assertEquals(12, sections.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++)
            assertEquals(first[i], text(item((RecyclerView) item(sections, i).findViewById(R.id.sponsorsImageRv), 0), R.id.sponsorName));
        View row = item(sections, 7);
        assertEquals("EVENT PARTNERS", text(row, R.id.sponsorTitle));
        RecyclerView eventPartners = row.findViewById(R.id.sponsorsImageRv);
        assertEquals(2, eventPartners.getAdapter().getItemCount());
        item(eventPartners, 1).performClick();
        SponsorWebActivity page = next(partners, SponsorWebActivity.class);
        assertEquals("https://example.com/straits-travel", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
