package app.documentscanner.listeners;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.quavivel.documentscanner.AppContent.ActivityHome;

/**
 * Home-screen scan button. Each click runs a fresh Dexter check for storage and camera.
 */
public class HomeScanClickListener implements View.OnClickListener {
    public final ActivityHome activity;

    public HomeScanClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DexterBuilder.Permission permissionManager = Dexter.withContext(this.activity);
        // The result goes to ScanDialogPermissionListener, which opens the scan-option dialog.
        permissionManager.withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new ScanDialogPermissionListener(this)).check();
    }
}
