/*
 * Receives a loaded native ad and shows it in the given container. It inflates the ad layout and
 * has the fragment bind the ad's assets to it.
 */
package app.norralix;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativeads.UnifiedNativeAd;

public class NativeAdLoadedListener
        implements UnifiedNativeAd.NativeAdLoadedListener {

    public final ScanFragment fragment;
    public final LinearLayout container;

    public NativeAdLoadedListener(ScanFragment fragment, LinearLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) fragment.getLayoutInflater().inflate(R.layout.app_install_ad, null);
        fragment.populateAdView(nativeAd, adView);
        // Old views are cleared first, so each newly loaded ad replaces the previous one instead
        // of stacking below it.
        container.removeAllViews();
        container.addView(adView);
    }
}
