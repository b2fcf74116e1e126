package app.norralix;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public DialogBackKeyListener(ProgressDialogFragment progressDialogFragment) {
    }

    // Consumes the back key so the progress dialog cannot be dismissed.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only this key is marked handled; all others return false and reach the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
