/*
 * Handles Yes in the share dialog by asking the media scanner to scan the chosen image's path. The
 * rest happens in ScanCompletedListener.
 */
package app.norralix;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

public class ShareConfirmListener implements DialogInterface.OnClickListener {
    public final ShareOptionListener owner;

    public ShareConfirmListener(ShareOptionListener shareOptionListener) {
        this.owner = shareOptionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperGridAdapter adapter = owner.adapter;
        String path = owner.adapter.items.get(owner.position);

        // With null MIME types the scanner infers the type from the file extension, and it reports
        // completion to ScanCompletedListener.
        MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, new ScanCompletedListener(adapter));
    }
}
