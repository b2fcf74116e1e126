package app.norralix;

import android.util.Log;

import com.scanlibrary.MyCreation_Activity;

import ads.AdLoadListener;

/**
 * Only logs the failure code. The activity argument is not kept, and nothing is retried.
 */
public class NativeAdFailedListener2 extends AdLoadListener {
    public NativeAdFailedListener2(MyCreation_Activity myActivity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToLoad: ");
        sb.append(i);
        Log.i("dsityadmobnative", sb.toString());
    }
}
