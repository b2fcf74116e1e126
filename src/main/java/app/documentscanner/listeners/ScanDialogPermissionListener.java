/*
 * After the home screen's permission request completes, builds and shows the scan options dialog.
 * One choice goes to DialogOptionClickListener and the other opens the barcode scanner via
 * BarcodeButtonListener; both keep this listener so they can reach the home activity. The scanning
 * choice is hidden when camera access is not granted, while the other stays available.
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

public class ScanDialogPermissionListener implements MultiplePermissionsListener {
    public final HomeScanClickListener permissionOwner;

    public ScanDialogPermissionListener(HomeScanClickListener permissionOwner) {
        this.permissionOwner = permissionOwner;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Each permission result creates a new dialog, and it is shown whether or not storage was
        // granted.
        Dialog dialog = new Dialog(this.permissionOwner.activity);
        dialog.setContentView(R.layout.scan_option_dialog);
        dialog.setTitle("Title...");
        ((TextView) dialog.findViewById(R.id.title)).setText("Barcod Code Generator And Scanner");
        TextView generator = dialog.findViewById(R.id.document);
        TextView scanner = dialog.findViewById(R.id.barcode);
        generator.setOnClickListener(new DialogOptionClickListener(this));
        scanner.setOnClickListener(new BarcodeButtonListener(this));
        // The scan choice needs the camera, so it is left out while the camera is denied.
        if (ContextCompat.checkSelfPermission(this.permissionOwner.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            scanner.setVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the permission prompt appear without a rationale step.
        token.continuePermissionRequest();
    }
}
