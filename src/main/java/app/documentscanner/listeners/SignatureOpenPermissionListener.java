/*
 * Opens the signature screen from the home activity once the permission request has been answered.
 */
package app.documentscanner.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.AppContent.ActivitySignature;

import java.util.List;

public class SignatureOpenPermissionListener implements MultiplePermissionsListener {
    public final SignatureButtonListener owner;

    public SignatureOpenPermissionListener(SignatureButtonListener owner) {
        this.owner = owner;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report is not inspected, so the signature screen opens whether the permissions were
        // granted or denied, and without the slide transition used by other home launches.
        ActivityHome.startActivityFrom(this.owner.activity, new Intent(this.owner.activity, ActivitySignature.class));
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token skips any rationale and lets the prompt proceed.
        token.continuePermissionRequest();
    }
}
