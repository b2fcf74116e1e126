/*
 * Ad close callback for the QR generator screen; onAdClosed takes no action, so closing the ad
 * changes nothing.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

import ads.AdCallbacks;

public class QrGeneratorCloseCallback extends AdCallbacks.AdCloseCallback {
    public QrGeneratorCloseCallback(ActivityQRGenerator activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
