/*
 * Transparent-background button on the signature screen. It sets ScannerApp.transparentBackground,
 * plays the shared fade animation on the tapped view and shows the rec_bg drawable on the pad.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;
import com.quavivel.documentscanner.R;

public class SignatureTransparentClickListener implements View.OnClickListener {
    public final ActivitySignature activity;

    public SignatureTransparentClickListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is read by SignatureSaveClickListener, which swaps the drawable for transparent
        // before capturing; a background color pick clears it.
        ScannerApp.transparentBackground = true;
        view.startAnimation(this.activity.fadeAnimation);
        ActivitySignature.getSignaturePad(this.activity).setBackgroundResource(R.drawable.rec_bg);
    }
}
