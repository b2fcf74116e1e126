/*
 * Dialog button listener that only cancels the dialog; the PdfItemClickListener passed in is not
 * kept.
 */
package app.norralix;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(PdfItemClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
