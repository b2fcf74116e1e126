package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.quavivel.documentscanner.AppContent.ActivityHome;

/**
 * Document scan button on the home screen. Each click requests storage and camera through Dexter.
 */
public class ScanButtonListener implements View.OnClickListener {
    public final ActivityHome activity;

    public ScanButtonListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        DexterBuilder.Permission permissionManager = Dexter.withContext(this.activity);
        // The result goes to ImagePickerDialogListener, which opens the document option dialog.
        permissionManager.withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new ImagePickerDialogListener(this)).check();
    }
}
