/*
 * Starts the home screen's permission flow. A tap asks Dexter for storage-write and camera
 * permissions together and passes the report to HomePermissionListener, which opens the tool
 * chooser.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.quavivel.documentscanner.AppContent.ActivityHome;

public class HomePermissionClickListener implements View.OnClickListener {
    public final ActivityHome activity;

    public HomePermissionClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new HomePermissionListener(this)).check();
    }
}
