package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

/**
 * Fades the tapped view and opens the pen color picker. It does not clear the pad.
 */
public class SignaturePenColorClickListener implements View.OnClickListener{
    public final ActivitySignature activity;

    public SignaturePenColorClickListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(this.activity.fadeAnimation);
        this.activity.showPenColorPicker();
    }
}
