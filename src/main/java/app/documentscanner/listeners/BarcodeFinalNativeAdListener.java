/*
 * Shows each loaded native ad on the barcode result screen. It inflates the ad_qr layout, has
 * ActivityBarcodeFinal.populateNativeAd fill it from the ad, and puts it in the container given at
 * construction.
 */
package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

public class BarcodeFinalNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivityBarcodeFinal activity;
    public final LinearLayout container;

    public BarcodeFinalNativeAdListener(ActivityBarcodeFinal activity, LinearLayout adContainer) {
        this.activity = activity;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A null parent gives a detached view, which is added to the container by hand below; the
        // cast needs the layout's root to be a UnifiedNativeAdView.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_qr, null);
        ActivityBarcodeFinal.populateNativeAd(this.activity, nativeAd, unifiedNativeAdView);
        // Clearing first means only the newest ad stays when several loads arrive.
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
}
