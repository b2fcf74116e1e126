package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * Closes the barcode generator's loading dialog. It is posted 5000 ms after the screen opens.
 */
public class BarcodeGeneratorDismissTask implements Runnable {
    public final ActivityBarcodeGenerator activity;

    public BarcodeGeneratorDismissTask(ActivityBarcodeGenerator activity) {
        this.activity = activity;
    }

    /**
     * Holds the activity directly, unlike BarcodeGeneratorAdDismissTask, which reaches the
     * activity through the ad listener.
     */
    @Override
    public void run() {
        ActivityBarcodeGenerator.getLoadingDialog(this.activity).dismiss();
    }
}
