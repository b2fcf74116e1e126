/*
 * Shows an alert dialog with a title, message and one positive button, and keeps these settings in
 * the fragment's arguments. The full constructor stores them in a Bundle. onCreateDialog reads
 * them back, so a fragment recreated through the empty constructor shows the same dialog.
 */
package app.norralix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

@SuppressLint("ValidFragment")
public class ErrorDialogFragment extends DialogFragment {
    public int positiveLabelRes;
    public boolean cancelable;
    public String message;
    public String title;

    /**
     * Used when the framework recreates the dialog; the values come back from the arguments.
     */
    public ErrorDialogFragment() {
    }

    /**
     * positiveLabelRes is a string resource id used as the button label; the fields themselves are
     * only filled in onCreateDialog.
     */
    public ErrorDialogFragment(int positiveLabelRes, String message, String title, boolean cancelable) {
        Bundle args = new Bundle();
        args.putInt("positiveLabelRes", positiveLabelRes);
        args.putString("message", message);
        args.putString("title", title);
        args.putBoolean("cancelable", cancelable);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fields are refreshed from the arguments each time the dialog is built, including after
        // recreation.
        this.positiveLabelRes = getArguments().getInt("positiveLabelRes");
        this.message = getArguments().getString("message");
        this.title = getArguments().getString("title");
        this.cancelable = getArguments().getBoolean("cancelable");
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveLabelRes, new ErrorDismissListener(this))
                .create();
    }
}
