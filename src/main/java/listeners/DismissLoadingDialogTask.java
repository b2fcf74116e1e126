package listeners;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

/**
 * Closes the start screen's loading dialog if it is still showing. Posted to a Handler 5 s after
 * the screen opens.
 */
public class DismissLoadingDialogTask implements Runnable {
    public final SecondSplashActivity activity;

    public DismissLoadingDialogTask(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (SecondSplashActivity.getLoadingDialog(this.activity).isShowing()) {
            SecondSplashActivity.getLoadingDialog(this.activity).dismiss();
        }
    }
}
