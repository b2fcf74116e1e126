/*
 * Background button on the signature screen. It plays the activity's shared fadeAnimation on the
 * tapped view and opens the background color picker.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

public class SignatureBackColorClickListener implements View.OnClickListener {
    public final ActivitySignature activity;

    public SignatureBackColorClickListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(this.activity.fadeAnimation);
        this.activity.showBackgroundColorPicker();
    }
}
