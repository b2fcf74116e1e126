/*
 * Turns the generator's text input into a Code 128 barcode image shown in barcodeView, and reveals
 * the ad container at the same time.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * Generate button on the barcode generator. An empty input shows a toast, otherwise the barcode
 * is drawn.
 */
public class BarcodeGenerateClickListener implements View.OnClickListener {
    public final ActivityBarcodeGenerator activity;

    public BarcodeGenerateClickListener(ActivityBarcodeGenerator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only a zero-length string is rejected; whitespace-only text still goes to the barcode
        // generator.
        if (this.activity.fileNameInput.getText().toString().length() != 0) {
            // Each successful tap sets the ad container visible again, whatever state it was in
            // before.
            this.activity.adContainer.setVisibility(View.VISIBLE);
            // Each tap redraws from the current text, replacing the previous image, with 400 and
            // 200 passed as the size arguments.
            this.activity.barcodeView.setImageBitmap(ActivityBarcodeGenerator.generateCode128Barcode(this.activity.fileNameInput.getText().toString(), 400, 200));
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please enter the text.", Toast.LENGTH_SHORT).show();
    }
}
