/*
 * Resolves the launcher intent for the app's package and expects HomeActivity. It then opens
 * HomeActivity and clicks its four buttons in turn, expecting EventsActivity, BuyersActivity,
 * PITEContestActivity and FeedbackActivity.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import my.bravefen.pceb.activity.BuyersActivity;
import my.bravefen.pceb.activity.EventsActivity;
import my.bravefen.pceb.activity.FeedbackActivity;
import my.bravefen.pceb.activity.HomeActivity;
import my.bravefen.pceb.activity.PITEContestActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** The launcher opens HomeActivity, whose four buttons open their screens. */
public class StartTest extends AppTest {
    @Test
    public void launcherOpensHomeAndItsButtonsOpenTheirScreens() {
        // MAIN with LAUNCHER, limited to this package, is the intent a home screen sends, so the
        // resolved activity is the app's entry point.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(HomeActivity.class.getName(), launcher.activityInfo.name);

        PCEBAppService.saveEventID("1");
        HomeActivity home = open(HomeActivity.class);
        // Each click is followed by next on the same home activity, so every button is tried from
        // HomeActivity and not from the screen opened before.
        click(home, R.id.events_btn);
        next(home, EventsActivity.class);
        click(home, R.id.buyers_btn);
        next(home, BuyersActivity.class);
        click(home, R.id.contest_btn);
        next(home, PITEContestActivity.class);
        click(home, R.id.feedback_btn);
        next(home, FeedbackActivity.class);
    }
}
