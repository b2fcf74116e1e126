/*
 * Handles QR detector results: shows the first code's raw value, copies it to ScannerApp.qrResult
 * and opens the QR result screen one time.
 */
package app.documentscanner.listeners;

import android.content.Intent;
import android.util.SparseArray;

import com.quavivel.documentscanner.AppContent.ActivityQRCode;
import com.quavivel.documentscanner.AppContent.ActivityQRFinal;
import com.quavivel.documentscanner.R;

import barcode.ScannedCode;
import detection.ScanDetector;

public class QrScanResultListener implements ScanDetector.ResultHandler<ScannedCode> {
    public final ActivityQRCode activity;

    public QrScanResultListener(ActivityQRCode activity) {
        this.activity = activity;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResults(ScanDetector.Results<ScannedCode> detections) {
        SparseArray<ScannedCode> codes = detections.items;
        // Empty frames return early so the last shown value and stored result are kept.
        if (codes.size() == 0) {
            return;
        }
        ActivityQRCode.getResultText(this.activity).setText(codes.valueAt(0).rawValue);
        ScannerApp.qrResult = codes.valueAt(0).rawValue;
        // State 0 means not yet navigated; setting it to 1 after the launch stops later frames
        // with codes from opening the result screen again.
        if (ActivityQRCode.getScanState(this.activity) == 0) {
            this.activity.startActivity(new Intent(this.activity, ActivityQRFinal.class));
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            ActivityQRCode.setScanState(this.activity, 1);
        }
    }
}
