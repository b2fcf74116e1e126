/*
 * Native ad listener for the creation screen: it ignores the activity and only logs a failed
 * load's error code.
 */
package app.norralix;

import android.util.Log;

import com.scanlibrary.MyCreation_Activity;

import ads.AdLoadListener;

public class MyCreationAdLoadFailListener extends AdLoadListener {
    public MyCreationAdLoadFailListener(MyCreation_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
