// Stands in for Play Services vision's Barcode: one decoded code.
package barcode;

public class ScannedCode {
    public final String rawValue;

    public ScannedCode(String rawValue) {
        this.rawValue = rawValue;
    }
}
