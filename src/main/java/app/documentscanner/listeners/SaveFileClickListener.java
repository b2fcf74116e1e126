/*
 * Save button of the filename dialog on the QR result screen: a non-empty name is stored in
 * ScannerApp.fileName, the QR is saved, and the activity finishes and closes the dialog.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;

public class SaveFileClickListener implements View.OnClickListener {
    public final ActivityQRFinal activity;

    public SaveFileClickListener(ActivityQRFinal activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An empty name leaves the dialog open and shows a toast instead.
        if (this.activity.filenameInput.getText().toString().length() != 0) {
            ScannerApp.fileName = this.activity.filenameInput.getText().toString();
            ActivityQRFinal.saveQrAndExit(this.activity);
            this.activity.finish();
            this.activity.filenameDialog.dismiss();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please enter file name.", Toast.LENGTH_SHORT).show();
    }
}
