/*
 * Handles native ad load failures on the signature result screen by logging the error code under
 * the dsityadmobnative tag; nothing else changes.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivitySignFinal;

import ads.AdLoadListener;

public class SignFinalAdLoadFailListener extends AdLoadListener {
    public SignFinalAdLoadFailListener(ActivitySignFinal activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
