/*
 * Click handler for the error dialog's positive button that takes no action of its own.
 */
package app.norralix;

import android.content.DialogInterface;

public class ErrorDismissListener implements DialogInterface.OnClickListener {

    public ErrorDismissListener(ErrorDialogFragment errorDialogFragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
