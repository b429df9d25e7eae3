/*
 * Tests the change-password form through submit, which fills the current, new and confirm fields
 * and clicks update. One test reaches the form from the event home menu and checks that the server
 * now stores the new password. The other runs five invalid inputs on one open screen, expects each
 * toast in turn, and requires the screen to stay open.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.ChangePasswordActivity;

/** Change password. */
public class ChangePasswordTest extends AppTest {
    /**
     * Every field is overwritten on each call, so an earlier case leaves nothing behind for the
     * next.
     */
    private static void submit(Activity screen, String current, String next, String confirm) {
        type(screen, R.id.edtOldPassword, current);
        type(screen, R.id.edtNewPassword, next);
        type(screen, R.id.edtConfirmPAssword, confirm);
        click(screen, R.id.txtUpdate);
    }

    @Test
    public void theRightCurrentPasswordChangesItOnTheServer() {
        loggedIn();
        BeExceptionalActivity home = open(BeExceptionalActivity.class);
        // Picks the menu item by its visible title through MenuTest.
        MenuTest.choose(home, "Change Password");
        ChangePasswordActivity screen = next(home, ChangePasswordActivity.class);
        submit(screen, "secret1", "newpass9", "newpass9");
        waitForToast("Your password is updated successfully");
        assertTrue(screen.isFinishing());
        assertEquals("newpass9", server.row("users", "id", "1").get("password"));
    }

    @Test
    public void emptyMismatchedAndWrongPasswordsGetTheirToasts() {
        loggedIn();
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        // Each case gives current, new, confirm and the expected toast; every case after the first
        // makes the earlier fields valid, so exactly one check fails, e.g. secret1, a, b fails
        // only on the mismatch.
        String[][] cases = {{"", "a", "a", "Please enter current password"}, {"secret1", "", "a", "Please enter new password"},
                {"secret1", "a", "", "please enter confirm password"}, {"secret1", "a", "b", "password does not match"},
                {"wrong", "a", "a", "It seems you have entered incorrect password, Please enter your current password"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the failing cases may close the screen.
        assertFalse(screen.isFinishing());
    }
}
