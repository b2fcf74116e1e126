// Stand-in for Audience Network's NativeAd: no network; a load answers with this ad as one plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** The listener hears the media downloaded and the ad loaded, on the main looper. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new LoadedTask(this));
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Placeholder ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /** Tells the ad's listener the media downloaded and the ad loaded. */
    public static class LoadedTask implements Runnable {
        public final NativeAd ad;

        public LoadedTask(NativeAd ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            ad.listener.onMediaDownloaded(ad);
            ad.listener.onAdLoaded(ad);
        }
    }
}
