/*
 * Save handler for the barcode result screen's name dialog. A non-empty name goes into
 * ScannerApp.fileName, the barcode is saved and the screen closes; an empty name only shows a
 * toast.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

public class BarcodeFinalSaveClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    public BarcodeFinalSaveClickListener(ActivityBarcodeFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only a zero-length string is rejected; a name made of spaces passes.
        if (this.activity.fileNameInput.getText().toString().length() != 0) {
            ScannerApp.fileName = this.activity.fileNameInput.getText().toString();
            ActivityBarcodeFinal.saveBarcode(this.activity);
            // finish() and dismiss() both run, so the dialog is closed along with the activity.
            this.activity.finish();
            this.activity.editDialog.dismiss();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please enter file name.", Toast.LENGTH_SHORT).show();
    }
}
