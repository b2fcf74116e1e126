/*
 * Closes the share confirmation dialog when No is pressed, leaving the image unshared.
 */
package app.norralix;

import android.content.DialogInterface;

public class ShareCancelListener implements DialogInterface.OnClickListener {
    public ShareCancelListener(ShareOptionListener shareOptionListener) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
