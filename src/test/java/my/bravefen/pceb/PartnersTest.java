package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.PartnersActivity;
import my.bravefen.pceb.activity.SponsorWebActivity;

/** Job 19: the twelve partner sections, each with its partners; a tap opens the partner's page. */
public class PartnersTest extends AppTest {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsTheSectionsWithTheirPartnersAndOpensOnesPage() {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        click(home, R.id.rl9);
        PartnersActivity partners = next(home, PartnersActivity.class);
        RecyclerView sections = partners.findViewById(R.id.sponsorsRv);
        Idle.untilTrue(() -> sections.getAdapter() != null);
        String[] first = {"Penang Visitors Bureau", "Convention Hall", "Straits Air", "Heritage Hotels", "Island Daily",
                "Travel Stories", "City Rides", "Island Tours", "Bright Ads", "Asia DMC", "Tourism Council", "Chamber of Commerce"};
        assertEquals(12, sections.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++)
            assertEquals(first[i], text(bind(bind(sections, i).findViewById(R.id.sponsorsImageRv), 0), R.id.sponsorName));
        View row = bind(sections, 7);
        assertEquals("EVENT PARTNERS", text(row, R.id.sponsorTitle));
        RecyclerView eventPartners = row.findViewById(R.id.sponsorsImageRv);
        assertEquals(2, eventPartners.getAdapter().getItemCount());
        bind(eventPartners, 1).performClick();
        SponsorWebActivity page = next(partners, SponsorWebActivity.class);
        assertEquals("https://example.com/straits-travel", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
