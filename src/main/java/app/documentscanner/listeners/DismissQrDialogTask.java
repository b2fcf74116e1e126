/*
 * Runnable that dismisses the loading dialog of the QR scanning activity, holding the activity
 * directly rather than through an ad listener.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRCode;

public class DismissQrDialogTask implements Runnable {
    public final ActivityQRCode activity;

    public DismissQrDialogTask(ActivityQRCode activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityQRCode.getLoadingDialog(this.activity).dismiss();
    }
}
