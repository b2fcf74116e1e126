/*
 * Closes the delete confirmation dialog when its No button is pressed, leaving the file and the
 * list untouched.
 */
package app.norralix;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DeleteOptionListener deleteOptionListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
