package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.stub.StandInServer;

/**
 * Each test runs against a fresh stand-in server on the app's default address. Seed: event "1"
 * (current), user "1" alice@example.com / secret1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Event 1 chosen and Alice logged in, as LoginActivity leaves them. */
    protected static void loggedIn() {
        PCEBAppService.saveEventID("1");
        PCEBAppService.saveUserID("1");
        PCEBAppService.saveUserPassword("secret1");
    }

    protected static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until from has started a screen (not a permission request) and takes its intent. */
    protected static Intent started(Activity from) {
        Idle.untilTrue(() -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that from starts, as the system would. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent next = started(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Logs Alice in to event 1, opens the event home and the screen that its tile id opens. */
    protected static <A extends Activity> A tile(int id, Class<A> type) {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        click(home, id);
        return next(home, type);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Item i of the screen's RecyclerView listId, once its adapter is set. */
    protected static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        Idle.untilTrue(() -> list.getAdapter() != null);
        return item(list, i);
    }

    /** Item i of list, made and bound by its adapter. */
    protected static View item(RecyclerView list, int i) {
        return item(list, list.getAdapter(), i);
    }

    /** Item i of list, made and bound by adapter, one that list showed and may since have replaced. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View item(RecyclerView list, RecyclerView.Adapter adapter, int i) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * The image of one row of list bound to item from and shown, then bound again to item to, as
     * scrolling reuses a row.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static ImageView reusedImage(RecyclerView list, int imageId, int from, int to) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        ImageView image = holder.itemView.findViewById(imageId);
        Idle.untilTrue(() -> image.getDrawable() != null);
        adapter.bindViewHolder(holder, to);
        return image;
    }

    protected static View item(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(item(list, i), id));
        return texts;
    }

    protected static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.add(text(item(list, i), id));
        return texts;
    }

    protected static void waitForToast(String text) {
        Idle.untilTrue(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
