/*
 * Ad load listener for the QR result screen that only logs the error code on failure and changes
 * no views.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivityQRFinal;

import ads.AdLoadListener;

public class QrFinalAdFailureListener extends AdLoadListener {
    public QrFinalAdFailureListener(ActivityQRFinal activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
