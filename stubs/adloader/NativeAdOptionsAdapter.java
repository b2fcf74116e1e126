// Stand-in for AdMob's native-ad-options wrapper given to the loader builder (readable name).
package adloader;

import nativeads.NativeAdOptions;
import wb.i_2;

public class NativeAdOptionsAdapter extends i_2 {
    public NativeAdOptionsAdapter(NativeAdOptions options) {
        super(options);
    }
}
