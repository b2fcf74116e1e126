/*
 * Loads the scan image from the fragment's arguments, stores it as the original bitmap and, if
 * loading succeeded, shows it with its outline.
 */
package app.norralix;

public class ApplyScanTask implements Runnable {

    public final ScanFragment fragment;

    public ApplyScanTask(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.originalBitmap = ScanFragment.loadBitmapFromArguments(fragment);
        // A failed load leaves originalBitmap null, and nothing is shown.
        if (fragment.originalBitmap != null) {
            ScanFragment.showScannedBitmap(fragment, fragment.originalBitmap);
        }
    }
}
