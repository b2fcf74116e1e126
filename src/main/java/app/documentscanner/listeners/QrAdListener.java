/*
 * Drives the QR scanning screen's loading dialog from interstitial ad events. A load error closes
 * that dialog two seconds later through DismissQrAdTask; a successful load closes it at once and
 * shows the ad. Click, impression, display and dismissal events are ignored.
 */
package app.documentscanner.listeners;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavivel.documentscanner.AppContent.ActivityQRCode;

public class QrAdListener implements InterstitialAdListener {
    public final ActivityQRCode activity;

    public QrAdListener(ActivityQRCode activity) {
        this.activity = activity;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // The no-argument Handler is bound to the calling thread's looper, so the dismissal runs
        // on that thread after 2000 ms.
        new Handler().postDelayed(new DismissQrAdTask(this), 2000L);
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // The ad is shown only if the activity still holds one that reports loaded; otherwise the
        // dialog stays open.
        if (ActivityQRCode.getInterstitialAd(this.activity) != null && ActivityQRCode.getInterstitialAd(this.activity).isAdLoaded()) {
            ActivityQRCode.getLoadingDialog(this.activity).dismiss();
            ActivityQRCode.getInterstitialAd(this.activity).show();
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
    }
}
