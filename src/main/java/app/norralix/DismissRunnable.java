/*
 * Runnable that, when run, dismisses the held creation activity's loading dialog, read through
 * MyCreation_Activity.getLoadingDialog.
 */
package app.norralix;

import com.scanlibrary.MyCreation_Activity;

public class DismissRunnable implements Runnable {
    public final MyCreation_Activity activity;

    public DismissRunnable(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyCreation_Activity.getLoadingDialog(this.activity).dismiss();
    }
}
