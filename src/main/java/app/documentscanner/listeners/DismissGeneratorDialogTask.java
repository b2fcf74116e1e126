/*
 * Runnable that dismisses the loading dialog of the QR generator activity when run, so it can be
 * scheduled later through a Handler.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

public class DismissGeneratorDialogTask implements Runnable {
    public final ActivityQRGenerator activity;

    public DismissGeneratorDialogTask(ActivityQRGenerator activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityQRGenerator.getLoadingDialog(this.activity).dismiss();
    }
}
