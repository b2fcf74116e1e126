package app.norralix;

import android.util.Log;

import com.scanlibrary.MyCreation_Activity;

/**
 * Only logs the failure code. The activity argument is not kept, and nothing is retried.
 */
public class NativeAdFailedListener2 extends Sa.b_2 {
    public NativeAdFailedListener2(MyCreation_Activity myActivity) {
    }

    @Override
    public void a(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToLoad: ");
        sb.append(i);
        Log.i("dsityadmobnative", sb.toString());
    }
}
