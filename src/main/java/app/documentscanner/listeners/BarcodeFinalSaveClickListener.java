package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

public class BarcodeFinalSaveClickListener implements View.OnClickListener {
    public final ActivityBarcodeFinal activity;

    /**
     * Instantiates a new Barcode final save click listener.
     *
     * @param barcodeFinal the barcode final
     */
    public BarcodeFinalSaveClickListener(ActivityBarcodeFinal barcodeFinal) {
        this.activity = barcodeFinal;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onClick(View view) {
        // Only a zero-length name is refused; a name of spaces passes. The name goes into
        // ScannerApp.fileName ahead of saveBarcode.
        if (this.activity.barcodeInput.getText().toString().length() != 0) {
            ScannerApp.fileName = this.activity.barcodeInput.getText().toString();
            ActivityBarcodeFinal.saveBarcode(this.activity);
            this.activity.finish();
            this.activity.editDialog.dismiss();
            return;
        }
        // The literal 0 equals Toast.LENGTH_SHORT, which is why WrongConstant is suppressed.
        Toast.makeText(this.activity.getApplicationContext(), "Please enter file name.", 0).show();
    }
}
