// Stand-in for AdMob's InterstitialAd: no network; a load reports loaded, show shows nothing and reports closed.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdHelper {
    private AdLoadListener listener;
    private boolean loaded;

    public InterstitialAdHelper(Context context) {
    }

    /** Sets the ad unit id; a placeholder id names no real ad here. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Loads: the listener hears it has loaded, on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
    }

    /** Shows nothing; a loaded ad is used up and reported closed. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }

    /** Marks the interstitial loaded and tells its listener. */
    public static class LoadedTask implements Runnable {
        public final InterstitialAdHelper ad;

        public LoadedTask(InterstitialAdHelper ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            ad.loaded = true;
            ad.listener.onAdLoaded();
        }
    }
}
