/*
 * Ad load listener whose only reaction to a failed native ad load is logging the error code.
 */
package app.norralix;

import android.util.Log;

import com.scanlibrary.PDF_Creation_activity;

import ads.AdLoadListener;

public class NativeAdFailedListener extends AdLoadListener {
    public NativeAdFailedListener(PDF_Creation_activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
