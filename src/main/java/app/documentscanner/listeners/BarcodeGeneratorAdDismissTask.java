/*
 * Runnable that BarcodeGeneratorAdListener.onError posts for 2000 ms later; it reaches the
 * activity through its owner listener and dismisses that activity's loading dialog.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * Closes the barcode generator's loading dialog after an interstitial error.
 */
public class BarcodeGeneratorAdDismissTask implements Runnable {
    public final BarcodeGeneratorAdListener owner;

    public BarcodeGeneratorAdDismissTask(BarcodeGeneratorAdListener barcodeGeneratorAdListener) {
        this.owner = barcodeGeneratorAdListener;
    }

    @Override
    public void run() {
        ActivityBarcodeGenerator.getLoadingDialog(this.owner.activity).dismiss();
    }
}
