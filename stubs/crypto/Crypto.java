// Stands in for the app's string decryption. It decodes nothing: there is no key and no decoder, and no
// plain text is put in place of the hidden strings. decrypt returns "", which is no usable address, so
// ContentLoader treats it like any failed fetch.
package crypto;

public final class Crypto {

    public static String decrypt(String hidden) {
        return "";
    }
}
