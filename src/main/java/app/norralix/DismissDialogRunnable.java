/*
 * Closes the given PDF_Creation_activity's loading dialog when run and does nothing else; the
 * caller picks the thread and timing.
 */
package app.norralix;

import com.scanlibrary.PDF_Creation_activity;

public class DismissDialogRunnable implements Runnable {
    public final PDF_Creation_activity activity;

    public DismissDialogRunnable(PDF_Creation_activity activity) { this.activity = activity; }

    @Override
    public void run() {
        PDF_Creation_activity.getLoadingDialog(activity).dismiss();
    }
}
