/*
 * Home signature button handler that requests storage and camera permissions and, once they are
 * answered, lets SignatureOpenPermissionListener open the signature screen. A new listener is
 * created on each click.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.quavivel.documentscanner.AppContent.ActivityHome;

public class SignatureButtonListener implements View.OnClickListener {
    public final ActivityHome activity;

    public SignatureButtonListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Dexter.withContext(this.activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new SignatureOpenPermissionListener(this)).check();
    }
}
