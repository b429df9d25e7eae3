/*
 * Guards entry to the scan screen behind the camera permission. The permission is requested as
 * soon as the screen is created. Each tap on the scan button either starts MainActivity or asks
 * again. onRequestPermissionsResult shows a toast with the outcome. On a denial on API 23 or
 * higher, it also offers an OK/Cancel dialog whose OK asks once more.
 */
package my.bravefen.pceb.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import my.bravefen.pceb.R;

import static android.Manifest.permission.CAMERA;

public class AddContactActivity extends AppCompatActivity {

    LinearLayout centerProgressbar;
    TextView back;
    Button scan_btn;
    /**
     * Tag matched in onRequestPermissionsResult, so replies to requests with other codes are
     * ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);


        // The request is asynchronous: the views below are still set up at once, and the answer
        // arrives later in onRequestPermissionsResult.
        if (!checkPermission()) {
            requestPermission();
        }

        centerProgressbar = (LinearLayout)findViewById(R.id.centerProgressbar);
        back = (TextView)findViewById(R.id.back);
        scan_btn = (Button)findViewById(R.id.scan_btn);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on every tap, because the permission can change while this screen
                // is open, for example after a denial.
                if (checkPermission()){
                    startActivity(new Intent(AddContactActivity.this,MainActivity.class));
                }else{
                    requestPermission();
                }

            }
        });

    }

    /**
     * Returns true only when CAMERA is currently granted. ContextCompat gives a result on every
     * API level.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, CAMERA);

        return result == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE) {

            // An empty grantResults array counts as denied. Only the first entry is read, because
            // just one permission is requested.
            boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;


            if (cameraAccepted){
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            }
            else {

                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();

                // Runtime permission prompts exist only from API 23 (M). On older devices a denial
                // shows the toast alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Checked again so the dialog appears only if the camera is still not granted
                    // when the result arrives.
                    if (ContextCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("You need to allow access permissions",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermission();
                                        }
                                    }
                                });
                    }

                }
            }
        }
    }

    /**
     * Cancel has a null listener, so it only closes the dialog. OK runs the given listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(AddContactActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
