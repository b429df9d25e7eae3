/*
 * Drives the forgot-password screen through its outcomes: a registered address gets the
 * instructions toast and the screen finishes, while an empty, a malformed and an unregistered
 * address each get their own toast and the screen stays open.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.activity.ForgotActivity;
import my.bravefen.pceb.activity.LoginActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** Forgot password. */
public class ForgotPasswordTest extends AppTest {
    @Test
    public void registeredEmailGetsInstructionsAndCloses() {
        PCEBAppService.saveEventID("1");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.forgot_password);
        ForgotActivity forgot = next(login, ForgotActivity.class);
        type(forgot, R.id.email, "bob@example.com");
        click(forgot, R.id.submit_btn);
        waitForToast("Check your Email for Further Instruction");
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emptyMalformedAndUnknownEmailsGetTheirToastsAndStay() {
        ForgotActivity forgot = open(ForgotActivity.class);
        // The empty and malformed cases are asserted right after the click with no wait, so the
        // test expects their toasts without a server reply; only the unregistered address waits
        // for its toast.
        click(forgot, R.id.submit_btn);
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.email, "bob@example");
        click(forgot, R.id.submit_btn);
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.email, "nobody@example.com");
        click(forgot, R.id.submit_btn);
        waitForToast("It seems you are not registered with us");
        // Three toasts in all means each bad submit showed exactly one.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(forgot.isFinishing());
    }
}
