/*
 * Ties the barcode activity's camera source to the life of its preview surface, so the camera
 * starts once the surface exists and stops when it is destroyed; size changes are ignored.
 */
package app.documentscanner.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.SurfaceHolder;

import com.quavivel.documentscanner.AppContent.ActivityBarcode;

import java.io.IOException;

public class BarcodeSurfaceCallback implements SurfaceHolder.Callback {
    public final ActivityBarcode activity;

    public BarcodeSurfaceCallback(ActivityBarcode activity) {
        this.activity = activity;
    }

    @Override // android.view.SurfaceHolder.Callback
    @SuppressLint({"MissingPermission"})
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Starting needs a ready surface holder, which is why it happens in this callback; an
            // IOException is only logged and not rethrown.
            ActivityBarcode.getCameraSource(this.activity).start(ActivityBarcode.getSurfaceView(this.activity).getHolder());
        } catch (IOException e) {
            Log.e("CAMERA SOURCE", e.getMessage());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        ActivityBarcode.getCameraSource(this.activity).stop();
    }
}
