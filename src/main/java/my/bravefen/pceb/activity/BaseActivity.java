/*
 * Base screen that the app's activities extend. onCreate hides the action bar if there is one and
 * stores the display width in a static field. The class keeps two lists: local broadcast
 * receivers, which are unregistered in onDestroy, and progress dialogs, which dismissDialog closes
 * together. It also provides helpers for toasts on the UI thread, colors, and checks of GPS and
 * network state.
 */
package my.bravefen.pceb.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Vector;

public class BaseActivity extends AppCompatActivity {
    /**
     * Gains one entry per successful registerBroadcastListner call. The same receiver registered
     * twice appears twice.
     */
    ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Dialogs are added after show but never removed, so dismissDialog walks every dialog shown
     * since creation.
     */
    Vector<ProgressDialog> progress = new Vector<>();
    /**
     * Static, so all activities share it. Each onCreate overwrites it with the width, in pixels,
     * of that activity's display.
     */
    public static int screenWidth;
    View[] views;
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while hiding the action bar is swallowed, so the width calculation below
        // still runs.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception e) {
        }
        calculateScreenWidth();
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered before super.onDestroy so none outlives this activity.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Posts to the UI thread, so it can be called from a background thread. Uses the application
     * context so the toast does not hold this activity.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * ContextCompat resolves the color in a way that works across API levels.
     */
    protected int getColorWrapper(int id) {
        return ContextCompat.getColor(getApplicationContext(), id);
    }

    public final BaseActivity getActivity(){
        return this;
}


    /**
     * Reads the default display's metrics, so the width reflects the orientation at the time of
     * the call.
     */
    public void calculateScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
    }

    /**
     * Reports whether the GPS provider is switched on, not whether a location fix is available.
     */
    public boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGPSEnabled;
    }

    private final String getSimpleName() {
        return this.getClass().getSimpleName();
    }

    /**
     * A null receiver or null action array registers nothing. Each action gets its own
     * IntentFilter, and receivers gains one entry per call; all are unregistered at onDestroy.
     */
    public void registerBroadcastListner(BroadcastReceiver broadcastReceiver, String... actions) {
        if (broadcastReceiver == null || actions == null)
            return;
        // A zero-length actions array still adds the receiver to the list but registers it for no
        // action.
        receivers.add(broadcastReceiver);
        for (String action : actions) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(action));
        }
    }

    /**
     * If creating or showing the dialog throws, the exception is swallowed and the dialog is not
     * added, because the add comes after show.
     */
    public void showDialog(String msg, boolean cancelable) {
        try {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(msg);
            dialog.setCancelable(cancelable);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
            progress.add(dialog);
        } catch (Exception e) {
        }
    }

    /**
     * Dialogs are dismissed but stay in the vector. An exception stops the loop for the remaining
     * dialogs.
     */
    public void dismissDialog() {
        try {
            if (progress != null)
                for (ProgressDialog dia : progress) {
                    dia.dismiss();
                }
        } catch (Exception e) {

        }
    }

    /**
     * A network that is still connecting counts as available. A missing ConnectivityManager or no
     * active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Cancelable, so the user can close it with back before dismissDialog runs.
     */
    public void showDialog() {
        showDialog("Loading please wait", true);

    }

    /**
     * Same cancelable progress dialog, with a different message.
     */
    public void showVoiceBroadcastDialog() {
        showDialog("Sending Voice Broadcast\u2026", true);
    }


}
