package app.norralix;

/**
 * Runs on the UI thread after a gray conversion runs out of memory.
 */
public class GrayOomRunnable implements Runnable {
    public final GrayBitmapTask task;
    public final OutOfMemoryError error;

    public GrayOomRunnable(GrayBitmapTask task, OutOfMemoryError error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        PdfCreationFragment pdfCreationFragment = task.listener.fragment;
        // Retried only while the page is not yet back on its original.
        boolean retry = PdfCreationFragment.getProcessedBitmap(pdfCreationFragment) != PdfCreationFragment.getOriginalBitmap(pdfCreationFragment);
        // Falls back to the original bitmap, so later saves still have an image.
        PdfCreationFragment.setProcessedBitmap(pdfCreationFragment, PdfCreationFragment.getOriginalBitmap(pdfCreationFragment));
        PdfCreationFragment.getImageView(task.listener.fragment).setImageBitmap(PdfCreationFragment.getOriginalBitmap(task.listener.fragment));
        error.printStackTrace();
        task.listener.fragment.dismissProgress();
        // Calls the click handler again, which shows a new dialog and restarts the conversion;
        // once the original is already in place, a second shortage ends the attempts.
        if (retry) {
            task.listener.onClick(task.view);
        }
    }
}
