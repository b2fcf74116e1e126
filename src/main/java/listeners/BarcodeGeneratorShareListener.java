/*
 * Each click captures the barcode view and overwrites one fixed file with it. Only after that does
 * it build the share intent, so the recipient reads the latest capture.
 */
package listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share button on the barcode generator. The shown barcode is written to the external cache and
 * sent through the app's FileProvider.
 */
public class BarcodeGeneratorShareListener implements View.OnClickListener {
    public final ActivityBarcodeGenerator activity;

    public BarcodeGeneratorShareListener(ActivityBarcodeGenerator activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Bitmap bitmap = ActivityBarcodeGenerator.captureViewBitmap(this.activity.barcodeView);
        File file = new File(this.activity.getExternalCacheDir(), "barcode.jpg");
        // try-with-resources closes the stream before the uri is built, so the JPEG is complete
        // when another app opens it.
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, no share intent is sent.
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity, "com.scanlibrary.provider", file));
        // Without this flag, the app picked in the chooser cannot read the content uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(share, "Share Image using"));
    }
}
