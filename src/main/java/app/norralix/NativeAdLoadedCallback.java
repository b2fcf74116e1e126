/*
 * Displays a loaded native ad in the given container. It inflates the small custom ad layout, has
 * PDF_Creation_activity bind the ad's content into that view, then puts that view in the container
 * in place of whatever it held.
 */
package app.norralix;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.scanlibrary.PDF_Creation_activity;

import nativeads.UnifiedNativeAd;

public class NativeAdLoadedCallback implements UnifiedNativeAd.NativeAdLoadedListener {

    public final PDF_Creation_activity activity;
    public final LinearLayout adContainer;

    public NativeAdLoadedCallback(PDF_Creation_activity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.small_custom_ad_layout, null);
        PDF_Creation_activity.bindNativeAd(this.activity, nativeAd, adView);
        // Clearing first keeps only the newest ad in the container when more than one load
        // succeeds.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
