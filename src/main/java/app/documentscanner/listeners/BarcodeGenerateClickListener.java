package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

/**
 * The type Barcode generate click listener.
 */
public class BarcodeGenerateClickListener implements View.OnClickListener {
    public final ActivityBarcodeGenerator activity;

    /**
     * Instantiates a new Barcode generate click listener.
     *
     * @param barcodeGeneratorActivity the barcode generator activity
     */
    public BarcodeGenerateClickListener(ActivityBarcodeGenerator barcodeGeneratorActivity) {
        this.activity = barcodeGeneratorActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        // Empty text shows a toast. Any other text reveals the ad container and draws a Code 128
        // barcode with size arguments 400 and 200.
        if (this.activity.fileNameInput.getText().toString().length() != 0) {
            this.activity.adContainer.setVisibility(View.VISIBLE);
            this.activity.barcodeView.setImageBitmap(ActivityBarcodeGenerator.generateCode128Barcode(this.activity.fileNameInput.getText().toString(), 400, 200));
            return;
        }
        // 0 is Toast.LENGTH_SHORT, hence the WrongConstant suppression.
        Toast.makeText(this.activity.getApplicationContext(), "Please enter the text.", 0).show();
    }
}
