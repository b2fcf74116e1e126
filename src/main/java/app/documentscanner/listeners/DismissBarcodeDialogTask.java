/*
 * Runnable that closes the barcode activity's progress dialog when run, for example when posted to
 * a Handler with a delay.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcode;

public class DismissBarcodeDialogTask implements Runnable {
    public final ActivityBarcode activity;

    public DismissBarcodeDialogTask(ActivityBarcode activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityBarcode.getProgressDialog(this.activity).dismiss();
    }
}
