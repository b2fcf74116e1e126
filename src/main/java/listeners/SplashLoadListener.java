package listeners;

import android.content.Intent;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;
import com.quavivel.documentscanner.SplashExit.activities.SplashScreen;

import ads.AdLoadListener;

/**
 * Interstitial listener for the splash. Once the ad has loaded it is shown, and either way the
 * start screen opens and the splash finishes.
 */
public class SplashLoadListener extends AdLoadListener {
    public final SplashScreen screen;

    public SplashLoadListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        SplashScreen.showInterstitial(this.screen);
        openStartScreen();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        openStartScreen();
    }

    private void openStartScreen() {
        this.screen.startActivity(new Intent(this.screen, SecondSplashActivity.class));
        this.screen.finish();
    }
}
