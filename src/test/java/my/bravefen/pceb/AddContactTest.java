/*
 * Drives add-contact from the event home tile. The screen requests CAMERA, and a denial gets a
 * toast. Once the permission is granted, SCAN opens the scanner. A scanned id the server cannot
 * add brings an error toast and leaves the scanner open; id 2 adds a contacts row for user 1 in
 * event 1 and finishes the scanner.
 */
package my.bravefen.pceb;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.bravefen.pceb.activity.AddContactActivity;
import my.bravefen.pceb.activity.MainActivity;

/** ADD CONTACT asks for the camera (a denial gets a toast); SCAN opens the scanner, whose scanned user id becomes a contact. */
public class AddContactTest extends AppTest {
    @Test
    public void cameraIsAskedForThenAScannedIdIsAddedToTheContacts() {
        AddContactActivity add = tile(R.id.r21, AddContactActivity.class);
        assertArrayEquals(new String[]{CAMERA}, shadowOf(add).getLastRequestedPermission().requestedPermissions);
        // Feeds a denial straight to the permission callback, as the system dialog would.
        add.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(add).grantPermissions(CAMERA);
        click(add, R.id.scan_btn);
        MainActivity scanner = next(add, MainActivity.class);
        // A failed add must leave the scanner running so that another code can be scanned.
        scanner.handleResult(new Result("99", null, null, BarcodeFormat.QR_CODE));
        waitForToast("Could not add contact");
        assertFalse(scanner.isFinishing());
        scanner.handleResult(new Result("2", null, null, BarcodeFormat.QR_CODE));
        waitForToast("Contact added");
        assertTrue(scanner.isFinishing());
        // Confirms the server stored the contact under event 1 and user 1.
        assertNotNull(server.row("contacts", "event_id", "1", "user_id", "1", "contact_id", "2"));
    }
}
