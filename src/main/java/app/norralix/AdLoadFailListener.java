package app.norralix;

import android.util.Log;

/**
 * Only logs the error code when the ad fails to load; nothing is retried.
 */
public class AdLoadFailListener extends Sa.b_2 {
    public AdLoadFailListener(ScanFragment scanFragment) { }

    @Override
    public void a(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
