package my.bravefen.pceb.stub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.bravefen.pceb.activity.HomeActivity;

/**
 * Starts the program, not a test: the stand-in server on 127.0.0.1:8765 and the launcher activity
 * under Robolectric (the host here), then prints what its screen shows.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        StandInServer server = StandInServer.start(8765);
        try {
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            System.out.println("== " + home.getClass().getSimpleName() + " shows:");
            print(home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
