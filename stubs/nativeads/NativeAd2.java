// Stand-in for AdMob's UnifiedNativeAd (readable name): the same ad as Ua.j_2 with readable getters.
package nativeads;

import Ua.j_2;
import ads.VideoController;

public abstract class NativeAd2 extends j_2 {
    public VideoController getVideoController() {
        return h();
    }

    public String getHeadline() {
        return d();
    }

    public String getBody() {
        return b();
    }

    public String getCallToAction() {
        return c();
    }

    public String getPrice() {
        return e();
    }

    public String getStore() {
        return g();
    }

    public Double getStarRating() {
        return f();
    }

    public String getAdvertiser() {
        return a();
    }

    /** Told when a native ad has loaded. */
    public interface NativeAdLoadedListener extends j_2.b_2 {
        void onNativeAdLoaded(NativeAd2 nativeAd);

        @Override
        default void a(j_2 nativeAd) {
            onNativeAdLoaded((NativeAd2) nativeAd);
        }
    }
}
