/*
 * Ad close callback for the barcode result screen; onAdClosed takes no action, so closing the ad
 * changes nothing.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

import ads.AdCallbacks;

public class BarcodeFinalCloseCallback extends AdCallbacks.AdCloseCallback {
    public BarcodeFinalCloseCallback(ActivityBarcodeFinal activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
