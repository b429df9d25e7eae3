/*
 * Logs in through LoginActivity's form and checks what is stored and where the app goes. The login
 * helper saves event id 1, waits for the header title, types both fields and submits. One test
 * expects BeExceptionalActivity next, with the user id and password stored; the other walks
 * through an empty password, an empty email and a wrong password.
 */
package my.bravefen.pceb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.activity.BeExceptionalActivity;
import my.bravefen.pceb.activity.LoginActivity;
import my.bravefen.pceb.common.PCEBAppService;

/** A right login saves the user and opens BeExceptionalActivity; a wrong one or an empty field gets a toast. */
public class LoginTest extends AppTest {
    private LoginActivity login(String email, String password) {
        PCEBAppService.saveEventID("1");
        LoginActivity login = open(LoginActivity.class);
        // Waits until the header title has text, so typing starts only after the screen's first
        // load has filled it.
        Idle.untilTrue(() -> !text(login, R.id.header_title).isEmpty());
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensTheEventHome() {
        next(login("alice@example.com", "secret1"), BeExceptionalActivity.class);
        assertEquals("1", PCEBAppService.getUserID());
        assertEquals("secret1", PCEBAppService.getUserPassword());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsGetToastsAndStay() {
        LoginActivity login = login("alice@example.com", "");
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.email, "");
        click(login, R.id.login_btn);
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());
        // A hidden progress bar after the empty-field submits shows that no request was left
        // running.
        assertEquals(View.GONE, login.findViewById(R.id.centerProgressbar).getVisibility());
        type(login, R.id.email, "alice@example.com");
        type(login, R.id.password, "secret2");
        click(login, R.id.login_btn);
        waitForToast("Invalid email or password");
        // A refused login starts no activity and leaves the stored user id empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PCEBAppService.getUserID());
    }
}
