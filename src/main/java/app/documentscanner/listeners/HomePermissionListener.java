/*
 * Receives the Dexter report for the home screen's storage and camera request and builds the
 * chooser dialog from the fake_card layout. Its QR generator and QR scanner entries get click
 * listeners that start the matching screen and dismiss this dialog. Those listeners reach the home
 * activity through this object's owner.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quavivel.documentscanner.R;

import java.util.List;

public class HomePermissionListener implements MultiplePermissionsListener {
    public final HomePermissionClickListener owner;

    public HomePermissionListener(HomePermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The chooser opens whatever the report says; only the scanner choice, which needs the
        // camera, is left out while the camera is denied.
        Dialog dialog = new Dialog(owner.activity);
        // setContentView must come before the findViewById calls, because they search the dialog's
        // content and would return null without it.
        dialog.setContentView(R.layout.fake_card);
        dialog.setTitle("Title...");

        TextView title = dialog.findViewById(R.id.title);
        title.setText("Qr Code Generator And Scanner");

        TextView qrGenerator = dialog.findViewById(R.id.qr_generator);
        TextView qrScanner = dialog.findViewById(R.id.qr_scanner);

        qrGenerator.setOnClickListener(new HomeQrGeneratorClickListener(this, dialog));
        qrScanner.setOnClickListener(new HomeQrCodeClickListener(this, dialog));

        // The camera grant is read from ContextCompat at this moment, not from the report, so the
        // current state decides whether the scanner entry shows.
        if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            qrScanner.setVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing straight away lets the system prompt appear with no rationale shown first.
        permissionToken.continuePermissionRequest();
    }
}
