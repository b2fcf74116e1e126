/*
 * Reacts to an interstitial ad from the com.facebook.ads SDK that was requested for the creation
 * screen. When the ad loads, it hides the loading dialog and shows the ad. On error, it logs the
 * code and message and hides the dialog two seconds later through AdDismissRunnable. The remaining
 * callbacks do nothing.
 */
package app.norralix;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.scanlibrary.MyCreation_Activity;

public class InterstitialListener implements InterstitialAdListener {
    public final MyCreation_Activity activity;

    public InterstitialListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        StringBuilder message = new StringBuilder("onError:n ");
        message.append(adError.getErrorCode());
        message.append(" ");
        message.append(adError.getErrorMessage());
        Log.i("hr", message.toString());
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the dialog stays up for the 2000 ms delay.
        new Handler().postDelayed(new AdDismissRunnable(this), 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks both for null and for isAdLoaded, so show() is called only on an ad object that
        // reports it is ready.
        if (MyCreation_Activity.getInterstitialAd(this.activity) != null && MyCreation_Activity.getInterstitialAd(this.activity).isAdLoaded()) {
            MyCreation_Activity.getLoadingDialog(this.activity).dismiss();
            MyCreation_Activity.getInterstitialAd(this.activity).show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
