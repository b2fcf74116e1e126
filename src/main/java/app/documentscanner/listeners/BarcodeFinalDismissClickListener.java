package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

/**
 * Closes the edit dialog only. Nothing is saved and the typed name is not read.
 */
public class BarcodeFinalDismissClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    /**
     * Instantiates a new Barcode final dismiss click listener.
     *
     * @param barcodeFinalActivity the barcode final activity
     */
    public BarcodeFinalDismissClickListener(ActivityBarcodeFinal barcodeFinalActivity) {
        this.activity = barcodeFinalActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.editDialog.dismiss();
    }
}
