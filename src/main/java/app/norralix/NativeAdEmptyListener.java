/*
 * Ad-close callback that does nothing when the ad closes.
 */
package app.norralix;

import com.scanlibrary.PDF_Creation_activity;

import ads.AdCallbacks;

public class NativeAdEmptyListener extends AdCallbacks.AdCloseCallback {
    public NativeAdEmptyListener(PDF_Creation_activity activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
