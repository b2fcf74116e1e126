/*
 * Pairs the barcode generator's interstitial with its loading dialog. A successful load closes the
 * dialog and shows the ad at once. An error logs the code and message, and
 * BarcodeGeneratorAdDismissTask closes the dialog two seconds later.
 */
package app.documentscanner.listeners;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * Interstitial listener for the barcode generator screen. Only load and error act; the other
 * callbacks are empty.
 */
public class BarcodeGeneratorAdListener implements InterstitialAdListener {
    public final ActivityBarcodeGenerator activity;

    public BarcodeGeneratorAdListener(ActivityBarcodeGenerator activity) {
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
        // The Handler binds to the calling thread's Looper, and the 2000 ms delay leaves the
        // dialog up for two seconds after the error.
        new Handler().postDelayed(new BarcodeGeneratorAdDismissTask(this),2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null ad, or one whose isAdLoaded() is false, skips both steps, so the dialog stays
        // open on this path.
        if (ActivityBarcodeGenerator.getInterstitialAd(activity) != null && ActivityBarcodeGenerator.getInterstitialAd(activity).isAdLoaded()) {
            ActivityBarcodeGenerator.getLoadingDialog(this.activity).dismiss();
            ActivityBarcodeGenerator.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
