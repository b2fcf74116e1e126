package app.norralix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Indeterminate progress dialog showing the message passed to the constructor.
 */
@SuppressLint({"ValidFragment"})
public class ProgressDialogFragment extends DialogFragment {
    public String progressMsg;

    public ProgressDialogFragment(String msg) {
        this.progressMsg = msg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(this.progressMsg);
        // Cancel, outside taps and the back key are all blocked; code closes it through
        // dismissAllowingStateLoss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogBackKeyListener(this));
        return dialog;
    }
}
