/*
 * Dialog fragment showing an indeterminate, non-cancelable progress spinner with a message. The
 * message travels in the arguments under "progressMsg", so it comes back when the framework
 * recreates the dialog with the no-argument constructor. Back presses are swallowed by
 * DialogBackKeyListener.
 */
package app.norralix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Lint check suppressed because the class also has a constructor that takes a message.
 */
@SuppressLint({"ValidFragment"})
public class ProgressDialogFragment extends DialogFragment {
    public String progressMsg;

    /**
     * Used when the framework recreates the dialog; the message comes back from the arguments.
     */
    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment(String msg) {
        Bundle args = new Bundle();
        args.putString("progressMsg", msg);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.progressMsg = getArguments().getString("progressMsg");
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(this.progressMsg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogBackKeyListener(this));
        return dialog;
    }
}
