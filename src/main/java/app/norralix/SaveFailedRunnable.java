package app.norralix;

import android.widget.Toast;

/**
 * Closes the saving dialog and tells the user the page was not saved; runs on the UI thread.
 */
public class SaveFailedRunnable implements Runnable {
    public final PdfCreationFragment fragment;

    public SaveFailedRunnable(PdfCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissProgress();
        Toast.makeText(fragment.getActivity(), "Page could not be saved.", Toast.LENGTH_LONG).show();
    }
}
