/*
 * Ad close callback for the signature screen; onAdClosed takes no action, so closing the ad
 * changes nothing.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

import ads.AdCallbacks;

public class SignatureCloseCallback extends AdCallbacks.AdCloseCallback {
    public SignatureCloseCallback(ActivitySignature activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
