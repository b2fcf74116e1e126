/*
 * Ends the start screen's loading wait from interstitial callbacks, reading the dialog and ad
 * through SecondSplashActivity's static getters on the held activity. An error closes the dialog;
 * a load closes it and shows the ad. Clicks, impressions, display and dismissal do nothing.
 */
package listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

/**
 * Interstitial listener for the start screen. It shows the ad when it loads, or closes the loading
 * dialog after an error.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final SecondSplashActivity activity;

    public InterstitialListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        SecondSplashActivity.getLoadingDialog(this.activity).dismiss();
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // If the activity's ad is null or not loaded, the dialog stays open;
        // DismissLoadingDialogTask still closes it five seconds after the screen opens.
        if (SecondSplashActivity.getInterstitialAd(this.activity) != null && SecondSplashActivity.getInterstitialAd(this.activity).isAdLoaded()) {
            SecondSplashActivity.getLoadingDialog(this.activity).dismiss();
            SecondSplashActivity.getInterstitialAd(this.activity).show();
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
