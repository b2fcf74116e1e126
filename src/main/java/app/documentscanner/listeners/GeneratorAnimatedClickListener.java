/*
 * Click handler on the QR generator screen that plays a blink animation on the tapped view and
 * then calls the activity's save-and-exit routine directly, without asking for a filename.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;
import com.quavivel.documentscanner.R;

public class GeneratorAnimatedClickListener implements View.OnClickListener {
    public final ActivityQRGenerator activity;

    public GeneratorAnimatedClickListener(ActivityQRGenerator activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.blink_animation));
        ActivityQRGenerator.saveQrAndExit(this.activity);
    }
}
