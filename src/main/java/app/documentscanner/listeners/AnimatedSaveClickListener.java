/*
 * Click handler for the save control on the QR result screen: it plays a blink animation on the
 * tapped view and then asks the activity to show its filename dialog, without waiting for the
 * animation to end.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;
import com.quavivel.documentscanner.R;

public class AnimatedSaveClickListener implements View.OnClickListener {
    public final ActivityQRFinal activity;

    public AnimatedSaveClickListener(ActivityQRFinal activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.blink_animation));
        this.activity.showFilenameDialog();
    }
}
