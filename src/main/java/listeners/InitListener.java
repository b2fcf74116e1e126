package listeners;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

/**
 * Interstitial listener for the start screen: after the ad closes a new one is loaded.
 */
public class InitListener extends Sa.b_2 {
    public final SecondSplashActivity activity;

    public InitListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        SecondSplashActivity.loadInterstitial(this.activity);
    }
}
