/*
 * Click handler that closes the barcode result screen's edit dialog without saving, leaving the
 * file name and the activity as they are.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

public class BarcodeFinalDismissClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    public BarcodeFinalDismissClickListener(ActivityBarcodeFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.editDialog.dismiss();
    }
}
