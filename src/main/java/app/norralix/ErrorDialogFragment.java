package app.norralix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * One-button alert; the caller supplies the title, message, button label and cancelability.
 */
@SuppressLint("ValidFragment")
public class ErrorDialogFragment extends DialogFragment {
    public int positiveLabelRes;
    public boolean cancelable;
    public String message;
    public String title;

    public ErrorDialogFragment(int positiveLabelRes, String message, String title, boolean cancelable) {
        this.positiveLabelRes = positiveLabelRes;
        this.message = message;
        this.title = title;
        this.cancelable = cancelable;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveLabelRes, new ErrorDismissListener(this))
                .create();
    }
}
