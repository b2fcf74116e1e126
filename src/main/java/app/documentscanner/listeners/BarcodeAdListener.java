/*
 * Runs the barcode screen's interstitial. A load that reports the ad ready closes the activity's
 * progress dialog and shows the ad. An error logs the code and message, then schedules a
 * DismissBarcodeAdTask. The other four callbacks do nothing.
 */
package app.documentscanner.listeners;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavivel.documentscanner.AppContent.ActivityBarcode;

public class BarcodeAdListener implements InterstitialAdListener {
    public final ActivityBarcode activity;

    public BarcodeAdListener(ActivityBarcode activity) {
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
        // new Handler() binds to the calling thread's Looper, so the task runs on that thread 2000
        // ms after the error.
        new Handler().postDelayed(new DismissBarcodeAdTask(this),2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null ad, or one whose isAdLoaded() is false, skips both steps and leaves the progress
        // dialog open.
        if (ActivityBarcode.getInterstitialAd(activity) != null && ActivityBarcode.getInterstitialAd(activity).isAdLoaded()) {
            ActivityBarcode.getProgressDialog(this.activity).dismiss();
            ActivityBarcode.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
