// Stand-in for AdMob's native-ad-loaded listener wrapper given to the loader builder (readable name).
package adloader;

import nativeads.NativeAd2;
import wb.za_2;

public class NativeAdLoadedListenerAdapter extends za_2 {
    public NativeAdLoadedListenerAdapter(NativeAd2.NativeAdLoadedListener listener) {
        super(listener);
    }
}
