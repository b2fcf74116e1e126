/*
 * Shows the black-and-white result on the UI thread by putting the fragment's processed bitmap in
 * its image view, then closing the progress dialog.
 */
package app.norralix;

public class ApplyBitmapRunnable implements Runnable {
    public final BwBitmapTask task;

    public ApplyBitmapRunnable(BwBitmapTask task) { this.task = task; }

    @Override
    public void run() {
        PdfCreationFragment.getImageView(task.listener.fragment).setImageBitmap(PdfCreationFragment.getProcessedBitmap(task.listener.fragment));
        task.listener.fragment.dismissProgress();
    }
}
