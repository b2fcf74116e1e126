/*
 * Places a loaded native ad into the home screen's container: it inflates a fresh ad view from the
 * ad_unified2 layout, lets the home activity fill it from the ad, and swaps it in.
 */
package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

public class HomeNativeAdLoader implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivityHome activity;
    public final LinearLayout container;

    public HomeNativeAdLoader(ActivityHome activity, LinearLayout layout) {
        this.activity = activity;
        this.container = layout;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified2, null);
        ActivityHome.populateNativeAdFor(this.activity, nativeAd, adView);
        // Clearing first keeps exactly one ad view in the container when several ads load over
        // time.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
