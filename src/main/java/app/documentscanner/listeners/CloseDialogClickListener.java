/*
 * Closes the filename dialog of the QR result activity without saving anything; the activity's
 * dialog must already exist when this is clicked.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;

public class CloseDialogClickListener implements View.OnClickListener {
    public final ActivityQRFinal activity;

    public CloseDialogClickListener(ActivityQRFinal activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.filenameDialog.dismiss();
    }
}
