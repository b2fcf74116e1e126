/*
 * Runnable that closes the barcode activity's progress dialog, reaching the activity through the
 * ad listener that owns it; it can be posted to a Handler for delayed execution.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityBarcode;

public class DismissBarcodeAdTask implements Runnable {
    public final BarcodeAdListener listenerOwner;

    public DismissBarcodeAdTask(BarcodeAdListener listenerOwner) {
        this.listenerOwner = listenerOwner;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityBarcode.getProgressDialog(this.listenerOwner.activity).dismiss();
    }
}
