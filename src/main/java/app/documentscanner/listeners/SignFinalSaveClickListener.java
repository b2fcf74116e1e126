package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;

public class SignFinalSaveClickListener implements View.OnClickListener {
    public final ActivitySignFinal activity;

    /**
     * Instantiates a new Sign final save click listener.
     *
     * @param signFinal the sign final
     */
    public SignFinalSaveClickListener(ActivitySignFinal signFinal) {
        this.activity = signFinal;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onClick(View view) {
        // Only a zero-length name is refused; spaces pass. The name is placed in
        // ScannerApp.fileName before saveAndExit runs.
        if (this.activity.nameInput.getText().toString().length() != 0) {
            ScannerApp.fileName = this.activity.nameInput.getText().toString();
            ActivitySignFinal.saveAndExit(this.activity);
            this.activity.finish();
            this.activity.nameDialog.dismiss();
            return;
        }
        // 0 is Toast.LENGTH_SHORT written as a literal, hence the WrongConstant suppression.
        Toast.makeText(this.activity.getApplicationContext(), "Please enter file name.", 0).show();
    }
}
