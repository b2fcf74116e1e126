/*
 * Runnable that QrGeneratorAdListener.onError posts for 2000 ms later; it reaches the QR generator
 * through that listener and dismisses its loading dialog.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

public class QrGeneratorDismissTask implements Runnable {
    public final QrGeneratorAdListener adListener;

    public QrGeneratorDismissTask(QrGeneratorAdListener qrGeneratorAdListener) {
        this.adListener = qrGeneratorAdListener;
    }

    @Override
    public void run() {
        ActivityQRGenerator.getLoadingDialog(adListener.activity).dismiss();
    }
}
