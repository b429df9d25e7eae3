/*
 * Opens CONTACTS as Alice and checks that the single seeded contact's row shows the name, email,
 * company and mobile.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import my.bravefen.pceb.activity.MyContactActivity;

/** CONTACTS lists the user's contacts with email, company and mobile. */
public class ContactsTest extends AppTest {
    @Test
    public void contactsAreListedWithEmailCompanyAndMobile() {
        ListView list = tile(R.id.rl3, MyContactActivity.class).findViewById(R.id.lstUsers);
        Idle.untilTrue(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The name is expected with the title in front, as Dr Carol Wong.
        assertEquals("Dr Carol Wong", text(row, R.id.userName));
        assertEquals("carol@example.com", text(row, R.id.userEmail));
        assertEquals("Asia Holidays", text(row, R.id.company));
        assertEquals("+60 12 345 6703", text(row, R.id.userMobile));
    }
}
