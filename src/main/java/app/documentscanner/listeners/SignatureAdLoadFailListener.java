/*
 * Handles native ad load failures on the signature screen by logging the error code under the
 * dsityadmobnative tag; nothing else changes.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

import ads.AdLoadListener;

public class SignatureAdLoadFailListener extends AdLoadListener {
    public SignatureAdLoadFailListener(ActivitySignature activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
