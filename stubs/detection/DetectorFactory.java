// Stands in for Play Services vision's native barcode detector handle: here a ZXing reader set up for the formats asked for.
package detection;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class DetectorFactory {
    public final MultiFormatReader reader = new MultiFormatReader();

    public DetectorFactory(Context context, DetectorOptions options) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // 256 keeps QR codes only; 0 leaves every format ZXing reads.
        if (options.barcodeFormats == 256) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
        reader.setHints(hints);
    }
}
