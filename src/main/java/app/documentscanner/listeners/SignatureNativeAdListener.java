/*
 * Inflates the ad_qr layout as a UnifiedNativeAdView and has
 * ActivitySignature.populateNativeAdViewFor fill it from the loaded ad. It then swaps that view
 * into the container given at construction.
 */
package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivitySignature;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

/**
 * Puts each loaded native ad into the signature screen's container, replacing whatever was there.
 */
public class SignatureNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivitySignature activity;
    public final LinearLayout container;

    public SignatureNativeAdListener(ActivitySignature activity, LinearLayout adContainer) {
        this.activity = activity;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A null parent returns a detached view, and the cast needs the layout's root to be a
        // UnifiedNativeAdView or it throws ClassCastException.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_qr, null);
        ActivitySignature.populateNativeAdViewFor(this.activity, nativeAd, unifiedNativeAdView);
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
}
