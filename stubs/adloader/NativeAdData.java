// Stand-in for AdMob's unified native ad implementation: one plain placeholder ad with a blank image and icon, no video.
package adloader;

import java.util.ArrayList;
import java.util.List;

import ads.VideoController;
import nativeads.UnifiedNativeAd;

/**
 * Every asset here is a fixed value, and price, store and star rating are always null; an AdMob ad
 * gives the served ad's own assets.
 */
public class NativeAdData extends UnifiedNativeAd {
    public final List<Object> images = new ArrayList<>();
    public final NativeImage icon = new NativeImage();
    private final VideoController videoController = new VideoController();

    public NativeAdData() {
        images.add(new NativeImage());
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    @Override
    public String getHeadline() {
        return "Ad";
    }

    @Override
    public String getBody() {
        return "Placeholder ad";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return "Advertiser";
    }
}
