/*
 * Picks events in EventsActivity and follows where each pick leads. With no user saved, the first
 * event opens login and stores event id 1. Once a user id is saved, the same event opens
 * HomeNewActivity, while the second event still opens login and replaces the stored id with 2.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import my.bravefen.pceb.activity.EventsActivity;
import my.bravefen.pceb.activity.HomeNewActivity;
import my.bravefen.pceb.activity.LoginActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** A picked event is stored and opens LoginActivity or, for the same event and a user, HomeNewActivity. */
public class PickEventTest extends AppTest {
    @Test
    public void pickedEventIsStoredAndOpensLoginOrTheGrid() {
        EventsActivity events = open(EventsActivity.class);
        row(events, R.id.recyclerView, 0).performClick();
        next(events, LoginActivity.class);
        assertEquals("1", PCEBAppService.getEvent_id());
        PCEBAppService.saveUserID("1");
        row(events, R.id.recyclerView, 0).performClick();
        next(events, HomeNewActivity.class);
        row(events, R.id.recyclerView, 1).performClick();
        next(events, LoginActivity.class);
        assertEquals("2", PCEBAppService.getEvent_id());
    }
}
