package listeners;

import android.content.Intent;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;
import com.quavivel.documentscanner.SplashExit.activities.SplashScreen;

/**
 * Interstitial listener for the splash. Once the ad has loaded it is shown, and either way the
 * start screen opens and the splash finishes.
 */
public class SplashLoadListener extends Sa.b_2 {
    public final SplashScreen screen;

    public SplashLoadListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b() {
        SplashScreen.showInterstitial(this.screen);
        openStartScreen();
    }

    @Override
    public void a(int errorCode) {
        openStartScreen();
    }

    private void openStartScreen() {
        this.screen.startActivity(new Intent(this.screen, SecondSplashActivity.class));
        this.screen.finish();
    }
}
