/*
 * Opens MY BADGE as Alice and waits until both the photo and the QR code are drawn. It then checks
 * the name and decodes the QR bitmap with ZXing to confirm that it holds user id 1.
 */
package my.bravefen.pceb;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import my.bravefen.pceb.activity.MyBadgeActivity;

/** The badge shows the user's name, photo and a QR code holding the user id. */
public class BadgeTest extends AppTest {
    @Test
    public void badgeShowsNamePhotoAndQrCodeOfTheUserId() throws Exception {
        MyBadgeActivity badge = tile(R.id.rl2, MyBadgeActivity.class);
        ImageView photo = badge.findViewById(R.id.userImage), qr = badge.findViewById(R.id.qrCode);
        Idle.untilTrue(() -> photo.getDrawable() != null && qr.getDrawable() != null);
        assertEquals("Alice Tan", text(badge, R.id.userName));
        // The bitmap's ARGB pixels are copied into an array for RGBLuminanceSource, and
        // HybridBinarizer turns them into the black and white matrix that QRCodeReader reads.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        // decode throws if no code is found, so an unreadable QR fails with an exception rather
        // than a mismatch.
        assertEquals("1", new QRCodeReader().decode(code).getText());
    }
}
