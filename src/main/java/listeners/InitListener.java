package listeners;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

import ads.AdLoadListener;

/**
 * Interstitial listener for the start screen: after the ad closes a new one is loaded.
 */
public class InitListener extends AdLoadListener {
    public final SecondSplashActivity activity;

    public InitListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        SecondSplashActivity.loadInterstitial(this.activity);
    }
}
