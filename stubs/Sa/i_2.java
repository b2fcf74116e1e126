// Stand-in for AdMob's InterstitialAd (obfuscated name): no network; a load reports loaded, show shows nothing and reports closed.
package Sa;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    /** The interstitial behind this helper. */
    public final a_2 a = new a_2();

    public i_2(Context context) {
    }

    /** Sets the ad unit id; a placeholder id names no real ad here. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a.b();
    }

    public static class a_2 {
        private b_2 listener;
        private boolean loaded;

        /** Loads: the listener hears it has loaded, on the main looper. */
        public void a(Bundle request) {
            new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
        }

        public boolean b() {
            return loaded;
        }

        /** Shows nothing; a loaded ad is used up and reported closed. */
        public void c() {
            if (loaded) {
                loaded = false;
                listener.a();
            }
        }
    }

    /** Marks the interstitial loaded and tells its listener. */
    public static class LoadedTask implements Runnable {
        public final a_2 ad;

        public LoadedTask(a_2 ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            ad.loaded = true;
            ad.listener.b();
        }
    }
}
