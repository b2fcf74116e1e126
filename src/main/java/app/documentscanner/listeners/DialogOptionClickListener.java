package app.documentscanner.listeners;

import android.content.Intent;
import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;

/**
 * Generator option in the scan dialog. It reaches the home activity through the permission
 * listener that built the dialog.
 */
public class DialogOptionClickListener implements View.OnClickListener {
    public final ScanDialogPermissionListener dialogListener;

    public DialogOptionClickListener(ScanDialogPermissionListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ActivityHome.startActivityFrom(this.dialogListener.permissionOwner.activity, new Intent(this.dialogListener.permissionOwner.activity, ActivityBarcodeGenerator.class));
        this.dialogListener.permissionOwner.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
