/*
 * Home click handler that requests storage and camera permissions; once the user has answered,
 * ScanDialogPermissionListener shows the scan options dialog whatever was granted. A new
 * permission listener wraps this handler on every click.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.quavivel.documentscanner.AppContent.ActivityHome;

public class HomeScanClickListener implements View.OnClickListener {
    public final ActivityHome activity;

    public HomeScanClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Dexter.withContext(this.activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new ScanDialogPermissionListener(this)).check();
    }
}
