/*
 * Receives detector results for the barcode screen, shows the first code's raw text, stores it in
 * the shared ScannerApp field, and opens the result screen once.
 */
package app.documentscanner.listeners;

import android.content.Intent;
import android.util.SparseArray;

import com.quavivel.documentscanner.AppContent.ActivityBarcode;
import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;
import com.quavivel.documentscanner.R;

import barcode.ScannedCode;
import detection.ScanDetector;

public class BarcodeScanResultListener implements ScanDetector.ResultHandler<ScannedCode> {
    public final ActivityBarcode activity;

    public BarcodeScanResultListener(ActivityBarcode activity) {
        this.activity = activity;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResults(ScanDetector.Results<ScannedCode> detections) {
        SparseArray<ScannedCode> codes = detections.items;
        // Frames with no detected code are ignored, so the previous text and stored result stay.
        if (codes.size() == 0) {
            return;
        }
        ActivityBarcode.getResultView(this.activity).setText(codes.valueAt(0).rawValue);
        ScannerApp.barcodeResult = codes.valueAt(0).rawValue;
        // The scan state works as a one-shot latch: at 0 the result screen is launched and the
        // state set to 1, so later frames only refresh the text.
        if (ActivityBarcode.getScanState(this.activity) == 0) {
            this.activity.startActivity(new Intent(this.activity, ActivityBarcodeFinal.class));
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            ActivityBarcode.setScanState(this.activity, 1);
        }
    }
}
