package app.norralix;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Runs once the media scanner has seen the chosen image, and sends that file in a share chooser
 * from the adapter's activity.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final WallpaperGridAdapter adapter;

    public ScanCompletedListener(WallpaperGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.activity, "com.scanlibrary.provider", new File(path)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
