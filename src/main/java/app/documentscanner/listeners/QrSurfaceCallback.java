/*
 * Starts the QR activity's camera source on its preview surface when that surface is created and
 * stops it when the surface is destroyed, so the camera runs only while the preview exists; size
 * changes are ignored.
 */
package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.SurfaceHolder;

import com.quavivel.documentscanner.AppContent.ActivityQRCode;

import java.io.IOException;

public class QrSurfaceCallback implements SurfaceHolder.Callback {
    public final ActivityQRCode activity;

    public QrSurfaceCallback(ActivityQRCode activity) {
        this.activity = activity;
    }

    @Override // android.view.SurfaceHolder.Callback
    @SuppressLint({"MissingPermission"})
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failed start throws IOException, which is logged with its message and not passed
            // on.
            ActivityQRCode.getCameraSource(this.activity).start(ActivityQRCode.getPreviewView(this.activity).getHolder());
        } catch (IOException e) {
            Log.e("CAMERA SOURCE", e.getMessage());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        ActivityQRCode.getCameraSource(this.activity).stop();
    }
}
