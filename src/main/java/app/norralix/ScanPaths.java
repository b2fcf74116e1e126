/*
 * Holds one folder path, built once from external storage plus "/scanSample".
 */
package app.norralix;

import android.os.Environment;

public class ScanPaths {
    public final static String scanPath = Environment.getExternalStorageDirectory().getPath() + "/scanSample";
}
