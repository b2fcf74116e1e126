/*
 * Closes the host PDF_Creation_activity's loading dialog when run; InterstitialAdHandler posts it
 * two seconds after an ad error.
 */
package app.norralix;

import com.scanlibrary.PDF_Creation_activity;

public class DelayedDismissRunnable implements Runnable {
    public final InterstitialAdHandler handler;

    public DelayedDismissRunnable(InterstitialAdHandler handler) { this.handler = handler; }

    @Override
    public void run() {
        PDF_Creation_activity.getLoadingDialog(handler.activity).dismiss();
    }
}
