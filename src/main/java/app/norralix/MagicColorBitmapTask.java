/*
 * Runs the magic-color filter off the UI thread. It converts the fragment's original bitmap
 * through the host ScanActivity and stores the result as the processed bitmap. It then posts
 * MagicApplyRunnable to the UI thread to show it. When memory runs out, it posts MagicOomRunnable
 * instead and returns.
 */
package app.norralix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.scanlibrary.ScanActivity;

public class MagicColorBitmapTask implements Runnable {
    public final PdfCreationFragment.MagicColorClickListener listener;
    public final View view;

    public MagicColorBitmapTask(PdfCreationFragment.MagicColorClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // The cast requires the fragment's activity to be a ScanActivity; starting from the
            // original means a second filter replaces the first.
            Bitmap processed = ((ScanActivity) listener.fragment.getActivity()).getMagicColorBitmap(PdfCreationFragment.getOriginalBitmap(listener.fragment));
            PdfCreationFragment.setProcessedBitmap(listener.fragment, processed);
        } catch (OutOfMemoryError oom) {
            listener.fragment.getActivity().runOnUiThread(new MagicOomRunnable(this, oom));
            return;
        }
        // The fragment has no activity once the user has left the screen; the result is dropped.
        Activity activity = listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MagicApplyRunnable(this));
        }
    }
}
