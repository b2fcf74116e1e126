// Stand-in for Audience Network's InterstitialAd: no network; a load reports loaded, show shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The listener hears the ad has loaded, on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows nothing; the loaded ad is used up. */
    public void show() {
        loaded = false;
    }

    /** Marks the ad loaded and tells its listener. */
    public static class LoadedTask implements Runnable {
        public final InterstitialAd ad;

        public LoadedTask(InterstitialAd ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            ad.loaded = true;
            ad.listener.onAdLoaded(ad);
        }
    }
}
