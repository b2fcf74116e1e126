/*
 * Home scan button handler that asks for storage and camera permissions and hands the outcome to
 * ImagePickerDialogListener, which then shows the document options dialog. A new permission
 * listener wraps this handler on each click.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.quavivel.documentscanner.AppContent.ActivityHome;

public class ScanButtonListener implements View.OnClickListener {
    public final ActivityHome activity;

    public ScanButtonListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Dexter.withContext(this.activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new ImagePickerDialogListener(this)).check();
    }
}
