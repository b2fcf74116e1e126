/*
 * Options-dialog handler that opens the PDF creations screen from the home activity with a
 * slide-in-from-right transition; the home activity is reached through the permission listener
 * that built the dialog and its scan button listener.
 */
package app.documentscanner.listeners;

import android.content.Intent;
import android.view.View;

import com.scanlibrary.PDF_Creation_activity;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;

public class OpenPdfCreationListener implements View.OnClickListener {
    public final ImagePickerDialogListener dialogHandler;

    public OpenPdfCreationListener(ImagePickerDialogListener dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActivityHome.startActivityFrom(this.dialogHandler.scanOwner.activity, new Intent(this.dialogHandler.scanOwner.activity, PDF_Creation_activity.class));
        this.dialogHandler.scanOwner.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
