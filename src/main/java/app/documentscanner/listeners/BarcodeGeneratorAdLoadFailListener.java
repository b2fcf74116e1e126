/*
 * Handles native ad load failures on the barcode generator by logging the error code under the
 * dsityadmobnative tag; nothing else changes.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;

import ads.AdLoadListener;

public class BarcodeGeneratorAdLoadFailListener extends AdLoadListener {
    public BarcodeGeneratorAdLoadFailListener(ActivityBarcodeGenerator activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
