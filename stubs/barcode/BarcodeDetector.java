// Stands in for Play Services vision's BarcodeDetector: decodes a frame's luminance with ZXing.
package barcode;

import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import detection.DetectorFactory;
import detection.ScanDetector;

public class BarcodeDetector extends ScanDetector<ScannedCode> {
    private final MultiFormatReader reader;

    public BarcodeDetector(DetectorFactory factory) {
        this.reader = factory.reader;
    }

    @Override
    public SparseArray<ScannedCode> detect(byte[] nv21, int width, int height) {
        SparseArray<ScannedCode> found = new SparseArray<>();
        // The Y plane at the start of an NV21 frame is its luminance.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false)));
        try {
            found.put(0, new ScannedCode(reader.decodeWithState(bitmap).getText()));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        return found;
    }
}
