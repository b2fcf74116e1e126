package app.norralix;

import com.scanlibrary.PDF_Creation_activity;

import adcallbacks.AdController;

/**
 * Close callback that does nothing when the ad is closed.
 */
public class NativeAdEmptyListener extends AdController.AdCloseCallback {
    public NativeAdEmptyListener(PDF_Creation_activity pDF_Creation_activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
