/*
 * Uses the whole window as a ZXing camera view. The camera runs only between onResume and onPause,
 * and each decoded code is sent straight to the add-contact call with the stored event and user
 * ids. On success the screen closes; on failure it shows a toast and resumes the preview so the
 * user can scan again.
 */
package my.bravefen.pceb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import my.bravefen.pceb.apicalls.PostAddContact;
import my.bravefen.pceb.common.PCEBAppService;
import my.bravefen.pceb.servicecallutils.BaseServiceable;

/**
 * The scanner: a scanned badge's text is added to the user's contacts as the contact's user id.
 */
public class MainActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so results still
        // reach handleResult after the app returns from the background.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is paused.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The scanned text is sent unchanged as the contact id. This matches the user id that
        // MyBadgeActivity encodes in its QR code.
        new PostAddContact(this, PCEBAppService.getEvent_id(), PCEBAppService.getUserID()).setContactId(result.getText()).runAsync(new BaseServiceable.OnApiFinishListener<PostAddContact>() {
            @Override
            public void onComplete(PostAddContact postAddContact) {
                if (postAddContact.getResponseCode() != null && postAddContact.getResponseCode().equalsIgnoreCase("200")) {
                    Toast.makeText(MainActivity.this, "Contact added", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(MainActivity.this, "Could not add contact", Toast.LENGTH_SHORT).show();
                    // After a result the scanner holds the preview; without this call no further
                    // codes would be decoded.
                    mScannerView.resumeCameraPreview(MainActivity.this);
                }
            }
        });
    }
}
