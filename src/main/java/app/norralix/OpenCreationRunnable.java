/*
 * Saves the page in the background after the save button. It takes the processed bitmap, or the
 * original when no filter was applied, and writes it to the primary folder. It then opens
 * MyCreation_Activity and finishes the current activity. Any exception posts SaveFailedRunnable to
 * the UI thread instead.
 */
package app.norralix;

import android.content.Intent;

import com.scanlibrary.MyCreation_Activity;

public class OpenCreationRunnable implements Runnable {
    public final PdfCreationFragment.SaveClickListener listener;

    public OpenCreationRunnable(PdfCreationFragment.SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.fragment.workingBitmap = PdfCreationFragment.getProcessedBitmap(listener.fragment);
            if (listener.fragment.workingBitmap == null) {
                listener.fragment.workingBitmap = PdfCreationFragment.getOriginalBitmap(listener.fragment);
            }
            // A failed write throws IllegalStateException, so the screen change below is skipped.
            PdfCreationFragment.saveToPrimaryFolder(listener.fragment, listener.fragment.workingBitmap);
            listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MyCreation_Activity.class));
            listener.fragment.getActivity().finish();
        } catch (Exception e) {
            // Any failure is logged and told to the user, who stays on the editor.
            e.printStackTrace();
            listener.fragment.getActivity().runOnUiThread(new SaveFailedRunnable(listener.fragment));
        }
    }
}
