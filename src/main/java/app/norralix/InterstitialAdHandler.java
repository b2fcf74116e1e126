/*
 * Handles interstitial ad events for PDF_Creation_activity. When an ad has loaded, it closes the
 * loading dialog and shows the ad. On an error, it logs the code and message and closes the dialog
 * two seconds later through DelayedDismissRunnable. The click, display, dismiss and impression
 * callbacks do nothing.
 */
package app.norralix;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.scanlibrary.PDF_Creation_activity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final PDF_Creation_activity activity;

    public InterstitialAdHandler(PDF_Creation_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Leaves the dialog open when the activity holds no ad or the held ad is not ready.
        if (PDF_Creation_activity.getInterstitialAd(activity) == null || !PDF_Creation_activity.getInterstitialAd(activity).isAdLoaded()) {
            return;
        }
        PDF_Creation_activity.getLoadingDialog(activity).dismiss();
        PDF_Creation_activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // The Handler binds to the calling thread's looper, and the delay keeps the dialog up for
        // 2000 ms after the error.
        new Handler().postDelayed(new DelayedDismissRunnable(this), 2000L);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
