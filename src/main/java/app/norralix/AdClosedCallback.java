/*
 * An ad-close callback that keeps no state and does nothing when the ad closes.
 */
package app.norralix;

import com.scanlibrary.MyCreation_Activity;

import ads.AdCallbacks;

public class AdClosedCallback extends AdCallbacks.AdCloseCallback {
    public AdClosedCallback(MyCreation_Activity activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
