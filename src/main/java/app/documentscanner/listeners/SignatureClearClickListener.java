package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

/**
 * Fades the tapped view and opens the text color picker. It does not clear the pad.
 */
public class SignatureClearClickListener implements View.OnClickListener{
    public final ActivitySignature activity;

    /**
     * Instantiates a new Signature clear click listener.
     *
     * @param signature the signature
     */
    public SignatureClearClickListener(ActivitySignature signature) {
        this.activity = signature;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(this.activity.fadeAnimation);
        this.activity.showTextColorPicker();
    }
}
