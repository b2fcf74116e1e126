// Stands in for Play Services vision's barcode detector options: the barcode formats asked for.
package detection;

public class DetectorOptions {
    /** 0 = all formats, 256 = QR code only (the vision library's constants). */
    public int barcodeFormats;
}
