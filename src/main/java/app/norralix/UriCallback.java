/*
 * Callback that is told when an image Uri is selected or removed.
 */
package app.norralix;

import android.net.Uri;

public interface UriCallback {
    void onImageRemoved(Uri uri) ;

    void onImageSelected(Uri uri);
}
