package config;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.documentscanner.listeners.ScannerApp;

import models.ImageItem;

import java.util.ArrayList;

/**
 * Shared state of the start screen: the links and card lists read from the content JSON, the
 * card backgrounds, and small helpers for the title font, the network state and saved prefs.
 */
public class AppConfig {
    public static AppConfig instance;
    public static String acLink;
    public static String privacyLink;
    public static ArrayList<ImageItem> contentItems = new ArrayList<>();
    public static ArrayList<ImageItem> extraItems = new ArrayList<>();
    public static int cardBackgroundIndex = 0;
    public static ArrayList<Integer> cardBackgrounds = new ArrayList<>();

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * True when the active network exists and is connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        return context.getSharedPreferences(ScannerApp.prefsName, Context.MODE_PRIVATE).getString(key, null);
    }
}
