package my.bravefen.pceb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import my.bravefen.pceb.activity.BeExceptionalActivity;

/** Helpers for jobs 3-23: the next started screen, list rows and the event home's tiles. */
abstract class ScreenTest extends AppTest {
    static Intent started(Activity from) {
        Idle.untilTrue(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        started(from);
        return follow(from, type);
    }

    static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        Idle.untilTrue(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static <A extends Activity> A tile(int id, Class<A> type) {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        click(home, id);
        return next(home, type);
    }
}
