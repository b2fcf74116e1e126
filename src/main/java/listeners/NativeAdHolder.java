/*
 * Shows native ads on the gallery screen: each loaded ad gets a newly inflated view, which the
 * activity's bindNativeAd fills. The container is emptied before the view is added, so only the
 * newest ad stays on screen.
 */
package listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;
import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

import nativeads.UnifiedNativeAd;

/**
 * Puts each loaded native ad into the gallery screen's container, replacing the one before.
 */
public class NativeAdHolder implements UnifiedNativeAd.NativeAdLoadedListener {
    public final s_MyCreationActivity activity;
    public final LinearLayout container;

    public NativeAdHolder(s_MyCreationActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent, so the view is not attached to anything until the addView
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        s_MyCreationActivity.bindNativeAd(this.activity, nativeAd, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
