/*
 * Runnable that dismisses the loading dialog of the activity held by an InterstitialListener; that
 * listener posts it after an ad error.
 */
package app.norralix;

import com.scanlibrary.MyCreation_Activity;

public class AdDismissRunnable implements Runnable {
    public final InterstitialListener adListener;

    public AdDismissRunnable(InterstitialListener interstitialListener) {
        this.adListener = interstitialListener;
    }

    @Override
    public void run() {
        MyCreation_Activity.getLoadingDialog(this.adListener.activity).dismiss();
    }
}
