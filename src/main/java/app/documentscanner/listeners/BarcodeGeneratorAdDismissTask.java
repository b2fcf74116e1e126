package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * The type Barcode generator ad dismiss task.
 */
public class BarcodeGeneratorAdDismissTask implements Runnable {
    public final BarcodeGeneratorAdListener owner;

    /**
     * Instantiates a new Barcode generator ad dismiss task.
     *
     * @param barcodeGeneratorAdListener the barcode generator ad listener
     */
    public BarcodeGeneratorAdDismissTask(BarcodeGeneratorAdListener barcodeGeneratorAdListener) {
        this.owner = barcodeGeneratorAdListener;
    }

    /**
     * Reaches the activity through the owning ad listener. It is posted 2000 ms after an
     * interstitial error to close the loading dialog.
     */
    @Override
    public void run() {
        ActivityBarcodeGenerator.getLoadingDialog(this.owner.activity).dismiss();
    }
}
