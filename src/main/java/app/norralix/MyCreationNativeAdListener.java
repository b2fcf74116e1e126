/*
 * Builds the view for each loaded native ad on the creation screen. It inflates the small custom
 * ad layout, lets MyCreation_Activity.bindNativeAd fill it, and makes it the container's only
 * child.
 */
package app.norralix;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.scanlibrary.MyCreation_Activity;

import nativeads.UnifiedNativeAd;

/**
 * Places each loaded native ad into adContainer.
 */
public class MyCreationNativeAdListener implements UnifiedNativeAd.NativeAdLoadedListener {
    public final MyCreation_Activity activity;
    public final LinearLayout adContainer;

    public MyCreationNativeAdListener(MyCreation_Activity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The root of small_custom_ad_layout must be a UnifiedNativeAdView, or the cast throws;
        // with a null parent, the layout params get set by addView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.small_custom_ad_layout, null);
        MyCreation_Activity.bindNativeAd(this.activity, nativeAd, adView);
        // Clearing first means a later ad replaces an earlier one instead of stacking below it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
