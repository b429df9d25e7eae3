/*
 * A subclass passes its api path to the constructor, puts its form fields into params and then
 * calls runAsync. A worker thread does the HTTP exchange in post, and the main thread stores the
 * raw reply text and lets Gson write the reply's keys into this very instance. Because the object
 * is reused, fields from an earlier call keep their values unless the new reply overwrites them.
 */
package my.bravefen.pceb.servicecallutils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import my.bravefen.pceb.common.PCEBAppService;

/**
 * One API call: posts params as a form to the server's api/ path in the background, fills this
 * same object from the JSON reply (fields named as the reply's keys) and hands it to the listener
 * on the main thread.
 */
public abstract class BaseServiceable<T extends BaseServiceable<T>> {

    /**
     * Called on the main thread after the reply has been parsed into the instance; it is not
     * called if the request throws.
     */
    public interface OnApiFinishListener<T> {
        void onComplete(T object);
    }

    /**
     * transient makes Gson skip these fields, so a reply key named path, params or successResponse
     * cannot overwrite them.
     */
    private final transient String path;
    /**
     * Insertion-ordered, so the form lists fields in the order the subclass put them.
     */
    protected final transient Map<String, String> params = new LinkedHashMap<>();
    private transient String successResponse;
    /**
     * Not transient, so Gson fills it from the reply's response_code key; it keeps its earlier
     * value, null at first, if the reply lacks that key.
     */
    protected String response_code;

    protected BaseServiceable(String path) {
        this.path = path;
    }

    public String getResponseCode() {
        return response_code;
    }

    public String getSuccessResponse() {
        return successResponse;
    }

    @SuppressWarnings("unchecked")
    public void runAsync(final OnApiFinishListener<T> listener) {
        // Bound to the main looper whatever thread calls runAsync, so the parsing and the callback
        // run on the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The blocking network call runs here so that it stays off the main thread.
                    final String reply = post();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            successResponse = reply;
                            // The InstanceCreator makes Gson fill this object instead of
                            // constructing a new one, which is why the listener receives this
                            // instance.
                            new GsonBuilder().registerTypeAdapter(BaseServiceable.this.getClass(), new InstanceCreator<Object>() {
                                @Override
                                public Object createInstance(Type type) {
                                    return BaseServiceable.this;
                                }
                            }).create().fromJson(reply, BaseServiceable.this.getClass());
                            listener.onComplete((T) BaseServiceable.this);
                        }
                    });
                } catch (Exception e) {
                    // A failed connection, an error status (getInputStream throws for it) or an
                    // encoding error is logged under the path, and the listener is never called.
                    Log.e("BaseServiceable", path, e);
                }
            }
        }).start();
    }

    private String post() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            // Null values are skipped rather than sent as the text null.
            if (p.getValue() == null) continue;
            // Example: params a=1, b=null, c="x y" produce a=1&c=x+y.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        // The server URL is joined without a separator, so it must end with a slash for api/ to
        // form its own segment.
        HttpURLConnection connection = (HttpURLConnection) new URL(PCEBAppService.getServerUrl() + "api/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
            return reply.toString("UTF-8");
        }
    }
}
