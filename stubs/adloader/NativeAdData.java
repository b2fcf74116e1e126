// Stand-in for AdMob's unified native ad implementation (readable name): its images and icon.
package adloader;

import java.util.List;

import nativeads.NativeAd2;

public abstract class NativeAdData extends NativeAd2 {
    public List<Object> images;
    public NativeImage icon;
}
