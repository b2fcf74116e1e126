package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

/**
 * Generate button. An empty input shows a toast, otherwise the QR bitmap is rendered.
 */
public class GenerateQrClickListener implements View.OnClickListener {
    public final ActivityQRGenerator activity;

    public GenerateQrClickListener(ActivityQRGenerator activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        if (this.activity.contentInput.getText().toString().length() != 0) {
            // The ad container becomes visible only after the first successful generate.
            this.activity.adContainer.setVisibility(View.VISIBLE);
            this.activity.qrImageView.setImageBitmap(ActivityQRGenerator.generateQrBitmap(this.activity, this.activity.contentInput.getText().toString()));
            return;
        }
        // The literal 0 is Toast.LENGTH_SHORT, hence the WrongConstant suppression.
        Toast.makeText(this.activity.getApplicationContext(), "Please enter the text.", 0).show();
    }
}
