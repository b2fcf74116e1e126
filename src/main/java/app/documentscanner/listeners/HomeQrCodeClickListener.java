/*
 * Scanner entry of the home chooser dialog. It starts ActivityQRCode from the home activity,
 * reached through the permission listener's owner, applies the mix_up/mix_down transition and
 * closes the dialog.
 */
package app.documentscanner.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.AppContent.ActivityQRCode;
import com.quavivel.documentscanner.R;

public class HomeQrCodeClickListener implements View.OnClickListener{
    public final HomePermissionListener owner;
    public final Dialog dialog;

    public HomeQrCodeClickListener(HomePermissionListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ActivityHome.startActivityFrom(owner.owner.activity, new Intent(owner.owner.activity, ActivityQRCode.class));
        // Called right after the launch so that the transition applies to that activity start.
        this.owner.owner.activity.overridePendingTransition(R.anim.mix_up,R.anim.mix_down);
        dialog.dismiss();

    }
}
