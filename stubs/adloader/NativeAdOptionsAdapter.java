// Stand-in for AdMob's native-ad-options wrapper given to the loader builder.
package adloader;

import nativeads.NativeAdOptions;

public class NativeAdOptionsAdapter {
    public NativeAdOptionsAdapter(NativeAdOptions options) {
    }
}
