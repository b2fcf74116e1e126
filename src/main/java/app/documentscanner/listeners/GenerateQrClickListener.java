/*
 * Generate-button handler for the QR generator screen: with non-empty input it reveals the ad
 * container and shows a bitmap built from the text, otherwise it shows a short toast asking for
 * text.
 */
package app.documentscanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

public class GenerateQrClickListener implements View.OnClickListener {
    public final ActivityQRGenerator activity;

    public GenerateQrClickListener(ActivityQRGenerator activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only an empty string is rejected; whitespace-only text such as a single space has length
        // 1 and is still encoded.
        if (this.activity.contentInput.getText().toString().length() != 0) {
            this.activity.adContainer.setVisibility(View.VISIBLE);
            this.activity.qrImageView.setImageBitmap(ActivityQRGenerator.generateQrBitmap(this.activity, this.activity.contentInput.getText().toString()));
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please enter the text.", Toast.LENGTH_SHORT).show();
    }
}
