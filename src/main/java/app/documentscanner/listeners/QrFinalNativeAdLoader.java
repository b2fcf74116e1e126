/*
 * Places a loaded native ad into a container on the QR result screen: it inflates a new ad view
 * from the ad_unified layout, has the activity fill it, then replaces whatever the container held.
 */
package app.documentscanner.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.AppContent.ActivityQRFinal;
import com.quavivel.documentscanner.R;

import nativeads.UnifiedNativeAd;

public class QrFinalNativeAdLoader implements UnifiedNativeAd.NativeAdLoadedListener {
    public final ActivityQRFinal activity;
    public final LinearLayout container;

    public QrFinalNativeAdLoader(ActivityQRFinal activity, LinearLayout layout) {
        this.activity = activity;
        this.container = layout;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        ActivityQRFinal.populateNativeAd(this.activity, nativeAd, adView);
        // Removing old children first keeps a single ad view visible when ads reload.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
