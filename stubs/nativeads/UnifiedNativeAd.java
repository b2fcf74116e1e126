// Stand-in for AdMob's UnifiedNativeAd: the assets callers read.
package nativeads;

import ads.VideoController;

public abstract class UnifiedNativeAd {
    public abstract VideoController getVideoController();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** Price, or null. */
    public abstract String getPrice();

    /** Store, or null. */
    public abstract String getStore();

    /** Star rating, or null. */
    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /** Told when a native ad has loaded. */
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
