/*
 * Pairs the QR generator's interstitial with its loading dialog. A successful load closes the
 * dialog and shows the ad. An error logs the code and message, and QrGeneratorDismissTask closes
 * the dialog two seconds later.
 */
package app.documentscanner.listeners;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

public class QrGeneratorAdListener implements InterstitialAdListener {
    public final ActivityQRGenerator activity;

    public QrGeneratorAdListener(ActivityQRGenerator activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // The Handler binds to the calling thread's Looper, so the dismiss runs on that thread
        // 2000 ms after the error.
        new Handler().postDelayed(new QrGeneratorDismissTask(this),2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null ad, or one whose isAdLoaded() is false, skips both steps, so on this path the
        // dialog stays open.
        if (ActivityQRGenerator.getInterstitialAd(activity) != null && ActivityQRGenerator.getInterstitialAd(activity).isAdLoaded()) {
            ActivityQRGenerator.getLoadingDialog(this.activity).dismiss();
            ActivityQRGenerator.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
