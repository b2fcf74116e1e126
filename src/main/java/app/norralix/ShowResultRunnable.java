package app.norralix;

import android.net.Uri;

import com.scanlibrary.ScanActivity;

/**
 * Posted to the UI thread once a page is cropped: shows PdfCreationFragment with the cropped page.
 */
public class ShowResultRunnable implements Runnable {
    public final ScanActivity activity;
    public final Uri uri;

    public ShowResultRunnable(ScanActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        activity.show(new PdfCreationFragment(), "scannedResult", uri);
    }
}
