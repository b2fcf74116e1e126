/*
 * Handles native ad load failures on the QR generator by logging the error code under the
 * dsityadmobnative tag; nothing else changes.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivityQRGenerator;

import ads.AdLoadListener;

public class QrGeneratorAdLoadFailListener extends AdLoadListener {
    public QrGeneratorAdLoadFailListener(ActivityQRGenerator activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
