package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.quavivel.documentscanner.R;
import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

/**
 * Native ad listener for the start screen. The loaded ad's texts fill a small view put in the
 * NativeAdLayout.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final NativeAd nativeAd;
    public final Context context;
    public final NativeAdLayout nativeAdLayout;

    public NativeAdListener(SecondSplashActivity activity, NativeAd nativeAd, Context context, NativeAdLayout nativeAdLayout) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        View adView = LayoutInflater.from(this.context).inflate(R.layout.native_ad_splash, this.nativeAdLayout, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(this.nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(this.nativeAd.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(this.nativeAd.getAdCallToAction());
        // Clearing the layout first keeps a single ad on screen when the content is loaded again.
        this.nativeAdLayout.removeAllViews();
        this.nativeAdLayout.addView(adView);
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
