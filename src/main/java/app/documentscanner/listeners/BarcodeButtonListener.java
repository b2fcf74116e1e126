/*
 * Handles the barcode choice in the scan-options dialog by opening the barcode scanning screen
 * from the home activity with a slide-in-from-right transition. It reaches the home activity
 * through the dialog's permission listener, which in turn holds the home click listener.
 */
package app.documentscanner.listeners;

import android.content.Intent;
import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityBarcode;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;

public class BarcodeButtonListener implements View.OnClickListener {
    public final ScanDialogPermissionListener dialogListener;

    public BarcodeButtonListener(ScanDialogPermissionListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ActivityHome.startActivityFrom(this.dialogListener.permissionOwner.activity, new Intent(this.dialogListener.permissionOwner.activity, ActivityBarcode.class));
        this.dialogListener.permissionOwner.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
