package listeners;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

import ads.AdCallbacks;

/**
 * Video callback of the gallery screen's native ad. Closing the video triggers nothing.
 */
public class AdMediaListener extends AdCallbacks.AdCloseCallback {
    public AdMediaListener(s_MyCreationActivity activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
