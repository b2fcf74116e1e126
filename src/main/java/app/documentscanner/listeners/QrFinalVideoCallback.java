/*
 * Close callback for a video ad on the QR result screen; closing the ad triggers no action.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;

import ads.AdCallbacks;

public class QrFinalVideoCallback extends AdCallbacks.AdCloseCallback {
    public QrFinalVideoCallback(ActivityQRFinal activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
