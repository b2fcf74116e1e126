/*
 * Runnable that dismisses the signature activity's loading dialog; SignatureAdListener posts it
 * two seconds after the interstitial ad reports an error.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

public class DismissSignatureDialogTask implements Runnable {
    public final SignatureAdListener adListener;

    public DismissSignatureDialogTask(SignatureAdListener adListener) {
        this.adListener = adListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivitySignature.getLoadingDialog(this.adListener.activity).dismiss();
    }
}
