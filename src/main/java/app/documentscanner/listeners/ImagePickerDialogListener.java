/*
 * Permission listener behind the home scan button: after storage and camera permissions are
 * answered it builds and shows the document options dialog. The dialog offers camera and gallery
 * capture, handled by the activity's own option listener, plus links to saved creations and PDF
 * creations, whose listeners keep this object to reach the home activity. The camera option is
 * hidden when the camera permission is missing.
 */
package app.documentscanner.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quavivel.documentscanner.R;

import java.util.List;

public class ImagePickerDialogListener implements MultiplePermissionsListener {
    public final ScanButtonListener scanOwner;

    public ImagePickerDialogListener(ScanButtonListener scanOwner) {
        this.scanOwner = scanOwner;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A new dialog is built on every permission result, so each check started by the scan
        // button produces a fresh dialog.
        Dialog dialog = new Dialog(this.scanOwner.activity);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setTitle("Title...");
        ((TextView) dialog.findViewById(R.id.title)).setText("document Scanner");
        Button myCreation = dialog.findViewById(R.id.myCreation);
        Button pdfCreation = dialog.findViewById(R.id.pdfCreation);
        // Camera and gallery share one listener type, told apart only by the integer each instance
        // is given.
        dialog.findViewById(R.id.camera).setOnClickListener(this.scanOwner.activity.new OptionClickListener(4));
        dialog.findViewById(R.id.gallery).setOnClickListener(this.scanOwner.activity.new OptionClickListener(5));
        myCreation.setOnClickListener(new OpenMyCreationListener(this));
        pdfCreation.setOnClickListener(new OpenPdfCreationListener(this));
        // The camera choice needs the camera, so it is left out while the camera is denied.
        if (ContextCompat.checkSelfPermission(this.scanOwner.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.camera).setVisibility(View.GONE);
        }
        dialog.show();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the system prompt proceed without showing any rationale first.
        token.continuePermissionRequest();
    }
}
