/*
 * Inflates the ad_qr layout as a UnifiedNativeAdView and has ActivityQRGenerator.populateNativeAd
 * fill it from the loaded ad. It then swaps that view into the container supplied at construction.
 */
package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

/**
 * Puts each loaded native ad into the QR generator's container, replacing whatever was there.
 */
public class QrGeneratorNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivityQRGenerator activity;
    public final LinearLayout container;

    public QrGeneratorNativeAdListener(ActivityQRGenerator activity, LinearLayout adContainer) {
        this.activity = activity;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A null parent returns a detached view, and the cast needs the layout's root to be a
        // UnifiedNativeAdView or it throws ClassCastException.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_qr, null);
        ActivityQRGenerator.populateNativeAd(this.activity, nativeAd, unifiedNativeAdView);
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
}
