package listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

/**
 * Edit icon on the barcode result screen. It opens the same name dialog as the save icon.
 */
public class BarcodeFinalEditClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    public BarcodeFinalEditClickListener(ActivityBarcodeFinal activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showEditDialog();
    }
}
