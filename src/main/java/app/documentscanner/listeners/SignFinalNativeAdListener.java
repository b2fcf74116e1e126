package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivitySignFinal;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

/**
 * The type Sign final native ad listener.
 */
public class SignFinalNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivitySignFinal activity;
    public final LinearLayout container;

    /**
     * Instantiates a new Sign final native ad listener.
     *
     * @param signFinal   the sign final
     * @param adContainer the ad container
     */
    public SignFinalNativeAdListener(ActivitySignFinal signFinal, LinearLayout adContainer) {
        this.activity = signFinal;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Uses the same ad_qr layout as the other screens, filled in by populateNativeAdViewFor.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_qr, null);
        ActivitySignFinal.populateNativeAdViewFor(this.activity, nativeAd, unifiedNativeAdView);
        // Removing old views first leaves exactly one ad view in the container after each load.
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
}
