package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

/**
 * Fades the tapped view and opens the pen color picker. It does not clear the pad.
 */
public class SignaturePenColorClickListener implements View.OnClickListener{
    public final ActivitySignature activity;

    /**
     * Instantiates a new Signature pen color click listener.
     *
     * @param signature the signature
     */
    public SignaturePenColorClickListener(ActivitySignature signature) {
        this.activity = signature;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(this.activity.fadeAnimation);
        this.activity.showPenColorPicker();
    }
}
