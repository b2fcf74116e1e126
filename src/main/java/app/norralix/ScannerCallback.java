package app.norralix;

import android.net.Uri;

/**
 * Host of ScanFragment: receives the uri of the cropped page. ScanFragment calls it on its
 * background thread.
 */
public interface ScannerCallback {
    void onScanned(Uri uri);
}
