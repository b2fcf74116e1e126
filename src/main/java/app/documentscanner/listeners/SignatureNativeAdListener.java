package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivitySignature;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

/**
 * The type Signature native ad listener.
 */
public class SignatureNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivitySignature activity;
    public final LinearLayout container;

    /**
     * Instantiates a new Signature native ad listener.
     *
     * @param signature   the signature
     * @param adContainer the ad container
     */
    public SignatureNativeAdListener(ActivitySignature signature, LinearLayout adContainer) {
        this.activity = signature;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflates a new ad_qr view per load, filled in by populateNativeAdViewFor.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_qr, null);
        ActivitySignature.populateNativeAdViewFor(this.activity, nativeAd, unifiedNativeAdView);
        // Clearing first means a second load replaces the shown ad instead of adding another.
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
}
