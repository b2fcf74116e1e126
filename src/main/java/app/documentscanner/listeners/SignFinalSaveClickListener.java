/*
 * Save handler for the signature result screen's name dialog. A non-empty name goes into
 * ScannerApp.fileName, saveAndExit runs and the screen closes; an empty name only shows a toast.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;

public class SignFinalSaveClickListener implements View.OnClickListener {
    public final ActivitySignFinal activity;

    public SignFinalSaveClickListener(ActivitySignFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only a zero-length string is rejected; a name made of spaces passes.
        if (this.activity.nameInput.getText().toString().length() != 0) {
            ScannerApp.fileName = this.activity.nameInput.getText().toString();
            ActivitySignFinal.saveAndExit(this.activity);
            // finish() and dismiss() both run, so the dialog is closed along with the activity.
            this.activity.finish();
            this.activity.nameDialog.dismiss();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please enter file name.", Toast.LENGTH_SHORT).show();
    }
}
