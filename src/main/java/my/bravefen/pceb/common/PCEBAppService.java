package my.bravefen.pceb.common;

import android.app.Application;
import android.content.SharedPreferences;

import my.bravefen.pceb.R;

/**
 * The application. Keeps the chosen event and the logged-in user in SharedPreferences and names
 * the API server every call and image comes from.
 */
public class PCEBAppService extends Application {
    private static PCEBAppService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences("pceb", MODE_PRIVATE);
    }

    /**
     * The server's address, ending in "/", from the server_url setting.
     */
    public static String getServerUrl() {
        return instance.getString(R.string.server_url);
    }

    /**
     * Null until an event is chosen.
     */
    public static String getEvent_id() {
        return prefs().getString("event_id", null);
    }

    public static void saveEventID(String eventId) {
        prefs().edit().putString("event_id", eventId).apply();
    }

    /**
     * "" when nobody is logged in.
     */
    public static String getUserID() {
        return prefs().getString("user_id", "");
    }

    public static void saveUserID(String userId) {
        prefs().edit().putString("user_id", userId).apply();
    }

    public static String getUserPassword() {
        return prefs().getString("user_password", "");
    }

    public static void saveUserPassword(String password) {
        prefs().edit().putString("user_password", password).apply();
    }
}
