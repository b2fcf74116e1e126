package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The scan library's image helper: reads a picture through the content resolver, and keeps a
 * bitmap as a JPEG in the cache behind the app's FileProvider.
 */
public class BitmapUtils {

    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * The returned uri is the only handle on the file; its reader deletes it through the
     * provider.
     */
    public static Uri saveToCache(Context context, Bitmap bitmap) {
        try {
            File file = File.createTempFile("scan", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return FileProvider.getUriForFile(context, "com.scanlibrary.provider", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
