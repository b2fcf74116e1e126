package loaders;

import android.os.Handler;
import android.os.Looper;

import listeners.ContentFetchTask;

import models.ImageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app card JSON over HTTP on a background thread (ContentFetchTask) and hands the
 * parsed cards to the listener on the main thread. Any failure hands on null.
 */
public class ContentLoader {

    public interface Listener {
        void onItemsLoaded(ArrayList<ImageItem> items, boolean isExtra);
    }

    public void load(Listener listener, String url, boolean isExtra) {
        new Thread(new ContentFetchTask(this, listener, url, isExtra, new Handler(Looper.getMainLooper()))).start();
    }

    /**
     * Reads each object's "name", "icon" and "link" into an ImageItem.
     */
    public ArrayList<ImageItem> parseItems(JSONArray array) throws JSONException {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new ImageItem(item.optString("name"), item.optString("icon"), item.optString("link")));
        }
        return items;
    }
}
