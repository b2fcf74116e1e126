/*
 * Shows the magic-color result on the UI thread by setting the fragment's processed bitmap in its
 * image view, then closing the progress dialog.
 */
package app.norralix;

public class MagicApplyRunnable implements Runnable {
    public final MagicColorBitmapTask task;

    public MagicApplyRunnable(MagicColorBitmapTask task) { this.task = task; }

    @Override
    public void run() {
        PdfCreationFragment.getImageView(task.listener.fragment).setImageBitmap(PdfCreationFragment.getProcessedBitmap(task.listener.fragment));
        task.listener.fragment.dismissProgress();
    }
}
