/*
 * Hands the signature to the result screen through the static ScannerApp.capturedBitmap, not
 * through the intent, then starts ActivitySignFinal and finishes this activity.
 */
package app.documentscanner.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;
import com.quavivel.documentscanner.AppContent.ActivitySignature;
import com.quavivel.documentscanner.R;

/**
 * Save button on the signature screen. It captures the pad and opens the signature result screen.
 */
public class SignatureSaveClickListener implements View.OnClickListener {
    public final ActivitySignature activity;

    public SignatureSaveClickListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivitySignature.getSignaturePad(activity).setDrawingCacheEnabled(true);
        // In transparent mode, the rec_bg preview set by SignatureTransparentClickListener is
        // replaced with Color.TRANSPARENT so the preview is left out of the capture.
        if (ScannerApp.transparentBackground) {
            ActivitySignature.getSignaturePad(activity).setBackgroundColor(Color.TRANSPARENT);
        }

        // The capture has to follow the background change; taken earlier, it would still contain
        // the preview drawable.
        ScannerApp.capturedBitmap = ActivitySignature.captureViewBitmap(ActivitySignature.getSignaturePad(activity));

        Intent intent = new Intent(activity, ActivitySignFinal.class);

        activity.overridePendingTransition(R.anim.mix_up, R.anim.mix_down);
        activity.startActivity(intent);
        // Finishing takes the signature screen off the back stack, so pressing back on the result
        // screen does not return to it.
        activity.finish();


    }
}
