/*
 * Logs the error code when a native ad fails to load; nothing else reacts to the failure.
 */
package app.norralix;

import android.util.Log;

import ads.AdLoadListener;

public class AdLoadFailListener extends AdLoadListener {
    public AdLoadFailListener(ScanFragment scanFragment) { }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
