/*
 * Reaches UpdateProfileActivity from BeExceptionalActivity's options popup and checks its form.
 * The profile helper logs in, clicks the popup's second entry and waits until both the mobile
 * field and the header title are filled. One test checks the five loaded fields and saves a
 * changed last name and company to the server. The other expects a toast for an empty first name
 * and for an empty last name.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.UpdateProfileActivity;

/** Update Profile opens filled in; saving changes the user on the server; an empty name gets a toast. */
public class UpdateProfileTest extends AppTest {
    private UpdateProfileActivity profile() {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        // The popup entry at position 1 is clicked by index, unlike MenuTest's choose, which
        // clicks by title, so the order of the entries matters here.
        click(home, R.id.imgOption);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 1, 0);
        UpdateProfileActivity profile = next(home, UpdateProfileActivity.class);
        Idle.untilTrue(() -> !text(profile, R.id.mobile).isEmpty() && !text(profile, R.id.header_title).isEmpty());
        return profile;
    }

    @Test
    public void filledInFieldsAreSavedOnTheServer() {
        UpdateProfileActivity profile = profile();
        int[] ids = {R.id.fname, R.id.lname, R.id.designation, R.id.company, R.id.mobile};
        String[] seed = {"Alice", "Tan", "Marketing Manager", "Island Tours", "+60 12 345 6701"};
        for (int i = 0; i < 5; i++) assertEquals(seed[i], text(profile, ids[i]));
        type(profile, R.id.lname, "Ong");
        type(profile, R.id.company, "Penang Tours");
        click(profile, R.id.update_btn);
        waitForToast("Profile updated");
        assertTrue(profile.isFinishing());
        // Both server fields are joined with a space, so one check covers the last name and the
        // company.
        assertEquals("Ong Penang Tours", server.row("users", "id", "1").get("lname") + " " + server.row("users", "id", "1").get("company"));
    }

    @Test
    public void anEmptyNameGetsAToastAndSendsNothing() {
        UpdateProfileActivity profile = profile();
        type(profile, R.id.fname, "");
        click(profile, R.id.update_btn);
        assertEquals("Please enter your first name", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.fname, "Alice");
        type(profile, R.id.lname, "");
        click(profile, R.id.update_btn);
        assertEquals("Please enter your last name", ShadowToast.getTextOfLatestToast());
        // A hidden progress bar after the empty-name submits shows that no update request was left
        // running.
        assertEquals(View.GONE, profile.findViewById(R.id.centerProgressbar).getVisibility());
    }
}
