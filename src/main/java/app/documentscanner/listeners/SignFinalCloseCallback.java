/*
 * Ad close callback for the signature result screen; onAdClosed takes no action, so closing the ad
 * changes nothing.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;

import ads.AdCallbacks;

public class SignFinalCloseCallback extends AdCallbacks.AdCloseCallback {
    public SignFinalCloseCallback(ActivitySignFinal activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
