package listeners;

import android.content.DialogInterface;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

/**
 * "NO" of the delete dialog: closes it and keeps the image.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public CancelDeleteListener(s_MyCreationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
