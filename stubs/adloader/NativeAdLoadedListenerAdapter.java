// Stand-in for AdMob's native-ad-loaded listener wrapper given to the loader builder.
package adloader;

import nativeads.UnifiedNativeAd;

public class NativeAdLoadedListenerAdapter {
    public final UnifiedNativeAd.NativeAdLoadedListener listener;

    public NativeAdLoadedListenerAdapter(UnifiedNativeAd.NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
