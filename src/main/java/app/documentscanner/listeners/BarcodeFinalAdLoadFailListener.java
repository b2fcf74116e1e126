/*
 * Handles native ad load failures on the barcode result screen by logging the error code under the
 * dsityadmobnative tag; nothing else changes.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeFinal;

import ads.AdLoadListener;

public class BarcodeFinalAdLoadFailListener extends AdLoadListener {
    public BarcodeFinalAdLoadFailListener(ActivityBarcodeFinal activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
