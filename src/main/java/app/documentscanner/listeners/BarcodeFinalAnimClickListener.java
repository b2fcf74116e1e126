/*
 * Click handler on the barcode result screen that plays the mix_anim animation on the tapped view
 * and opens the activity's edit dialog.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;
import com.quavivel.documentscanner.R;

public class BarcodeFinalAnimClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    public BarcodeFinalAnimClickListener(ActivityBarcodeFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.mix_anim));
        // startAnimation returns at once, so the dialog opens while the animation is still
        // playing.
        activity.showEditDialog();
    }
}
