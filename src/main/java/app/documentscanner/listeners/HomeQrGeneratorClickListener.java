/*
 * Generator entry of the home chooser dialog. It starts ActivityQRGenerator from the home
 * activity, reached through the permission listener's owner, applies the mix_up/mix_down
 * transition and closes the dialog.
 */
package app.documentscanner.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;
import com.quavivel.documentscanner.R;

public class HomeQrGeneratorClickListener implements View.OnClickListener {
    public final HomePermissionListener owner;
    public final Dialog dialog;

    public HomeQrGeneratorClickListener(HomePermissionListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        ActivityHome.startActivityFrom(owner.owner.activity, new Intent(owner.owner.activity, ActivityQRGenerator.class));
        this.owner.owner.activity.overridePendingTransition(R.anim.mix_up,R.anim.mix_down);
        // Dismissing after the launch keeps the chooser from staying over the home screen when the
        // user comes back.
        this.dialog.dismiss();
    }
}
