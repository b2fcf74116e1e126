package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * The type Barcode generator dismiss task.
 */
public class BarcodeGeneratorDismissTask implements Runnable {
    public final ActivityBarcodeGenerator activity;

    /**
     * Instantiates a new Barcode generator dismiss task.
     *
     * @param barcodeGeneratorActivity the barcode generator activity
     */
    public BarcodeGeneratorDismissTask(ActivityBarcodeGenerator barcodeGeneratorActivity) {
        this.activity = barcodeGeneratorActivity;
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
