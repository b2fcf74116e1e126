package loaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.documentscanner.listeners.ScannerApp;

import config.AppConfig;

import models.ImageItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app card JSON over HTTP on a background thread and hands the parsed cards to the
 * listener on the main thread. Any failure hands on null.
 */
public class ContentLoader {

    public interface Listener {
        void onItemsLoaded(ArrayList<ImageItem> arrayList, boolean isExtra);
    }

    public void load(final Listener listener, final String url, final boolean isExtra) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ImageItem> items = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    String text = out.toString("UTF-8");
                    JSONObject jSONObject = new JSONObject(text);
                    // Only the main list is kept for the offline path, which reads it as the cards.
                    if (!isExtra) {
                        ((Context) listener).getSharedPreferences(ScannerApp.prefsName, Context.MODE_PRIVATE)
                                .edit().putString("splash_json", text).apply();
                    }
                    if (!TextUtils.isEmpty(jSONObject.optString("ac_link"))) {
                        AppConfig.acLink = jSONObject.optString("ac_link");
                    }
                    if (!TextUtils.isEmpty(jSONObject.optString("privacy_link"))) {
                        AppConfig.privacyLink = jSONObject.optString("privacy_link");
                    }
                    items = parseItems(jSONObject.getJSONArray("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<ImageItem> result = items;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onItemsLoaded(result, isExtra);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads each object's "name", "icon" and "link" into an ImageItem.
     */
    public ArrayList<ImageItem> parseItems(JSONArray jSONArray) throws JSONException {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject item = jSONArray.getJSONObject(i);
            items.add(new ImageItem(item.optString("name"), item.optString("icon"), item.optString("link")));
        }
        return items;
    }
}
