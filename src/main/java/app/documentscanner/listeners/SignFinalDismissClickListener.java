/*
 * Click handler that closes the signature result screen's name dialog without saving, leaving the
 * entered name and the activity as they are.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;

public class SignFinalDismissClickListener implements View.OnClickListener {
    public final ActivitySignFinal activity;

    public SignFinalDismissClickListener(ActivitySignFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.nameDialog.dismiss();
    }
}
