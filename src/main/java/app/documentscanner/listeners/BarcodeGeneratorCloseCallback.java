/*
 * Ad close callback for the barcode generator screen; onAdClosed takes no action, so closing the
 * ad changes nothing.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

import ads.AdCallbacks;

public class BarcodeGeneratorCloseCallback extends AdCallbacks.AdCloseCallback {
    public BarcodeGeneratorCloseCallback(ActivityBarcodeGenerator activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
