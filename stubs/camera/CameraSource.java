// Stands in for Play Services vision's CameraSource: drives android.hardware.Camera and hands each preview frame to a detector.
package camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import detection.ScanDetector;

public class CameraSource {
    public Context context;
    public int previewWidth;
    public int previewHeight;
    public boolean autoFocus;
    public FrameProcessor processor;

    public Camera camera;
    private int frameWidth;
    private int frameHeight;

    /** Hands each preview frame, on the thread the camera calls back on, to the detector. */
    public class FrameProcessor implements Camera.PreviewCallback {
        private final ScanDetector<?> detector;

        public FrameProcessor(ScanDetector<?> detector) {
            this.detector = detector;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            detector.receiveFrame(data, frameWidth, frameHeight);
        }
    }

    /** Opens the camera with the requested NV21 preview on the holder's surface. */
    public void start(SurfaceHolder holder) throws IOException {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewWidth, previewHeight);
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(processor);
        camera.startPreview();
    }

    /** Stops the preview and releases the camera. */
    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Stops and drops the frame processor. */
    public void release() {
        stop();
        processor = null;
    }
}
