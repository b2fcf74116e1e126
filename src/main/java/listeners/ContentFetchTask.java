/*
 * Reads the whole response into memory before parsing it. For a main list, the raw text is saved
 * to preferences and the shared links are updated before the data array is read. So a valid JSON
 * text with no data array is still saved and still changes the links, yet the listener gets null.
 * The handler's thread receives exactly one ItemsLoadedTask per run.
 */
package listeners;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.documentscanner.listeners.ScannerApp;

import config.AppConfig;

import loaders.ContentLoader;

import models.ImageItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Runs on a background thread: fetches the app card JSON over HTTP and posts the parsed cards to
 * the handler's thread. Any failure hands on null.
 */
public class ContentFetchTask implements Runnable {
    public final ContentLoader loader;
    public final ContentLoader.Listener listener;
    public final String url;
    public final boolean isExtra;
    public final Handler handler;

    public ContentFetchTask(ContentLoader loader, ContentLoader.Listener listener, String url, boolean isExtra, Handler handler) {
        this.loader = loader;
        this.listener = listener;
        this.url = url;
        this.isExtra = isExtra;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<ImageItem> items = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The disconnect runs even when reading throws.
                connection.disconnect();
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            String text = out.toString("UTF-8");
            JSONObject json = new JSONObject(text);
            // Only the main list is kept for the offline path, which reads it as the cards.
            if (!isExtra) {
                ((Context) listener).getSharedPreferences(ScannerApp.prefsName, Context.MODE_PRIVATE)
                        .edit().putString("splash_json", text).apply();
            }
            // optString gives an empty string for a missing key, so an absent or empty value keeps
            // the previous link.
            if (!TextUtils.isEmpty(json.optString("ac_link"))) {
                AppConfig.acLink = json.optString("ac_link");
            }
            if (!TextUtils.isEmpty(json.optString("privacy_link"))) {
                AppConfig.privacyLink = json.optString("privacy_link");
            }
            items = loader.parseItems(json.getJSONArray("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting outside the try means the listener is also called after a failure.
        handler.post(new ItemsLoadedTask(listener, items, isExtra));
    }
}
