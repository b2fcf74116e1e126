/*
 * Application subclass that only holds process-wide static values shared between screens, such as
 * the latest QR and barcode results and the chosen file name.
 */
package app.documentscanner.listeners;

import android.app.Application;
import android.graphics.Bitmap;

public class ScannerApp extends Application {
    public static String prefsName = "scanner_shared_prefs";
    public static String qrResult = null;
    public static String barcodeResult = null;
    public static String fileName = null;
    public static Bitmap capturedBitmap = null;
    public static boolean transparentBackground = false;
}
