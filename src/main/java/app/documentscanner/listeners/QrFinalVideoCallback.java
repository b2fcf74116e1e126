package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;

import ads.VideoControl;

/**
 * Close callback for the QR result video ad. Closing triggers nothing.
 */
public class QrFinalVideoCallback extends VideoControl.AdCloseCallback {
    public QrFinalVideoCallback(ActivityQRFinal activity) {
    }

    @Override
    public void onClosed() {
    }
}
