package listeners;

import android.util.Log;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

import ads.AdLoadListener;

/**
 * Native ad listener of the gallery screen. A failed load is only logged.
 */
public class AdListenerImpl extends AdLoadListener {
    public AdListenerImpl(s_MyCreationActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
