/*
 * Runnable that dismisses the QR scanning activity's loading dialog; QrAdListener posts it with a
 * two-second delay when the interstitial reports an error.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRCode;

public class DismissQrAdTask implements Runnable {
    public final QrAdListener listenerOwner;

    public DismissQrAdTask(QrAdListener listenerOwner) {
        this.listenerOwner = listenerOwner;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityQRCode.getLoadingDialog(this.listenerOwner.activity).dismiss();
    }
}
