// Stand-in for AdMob's ad-listener wrapper given to the loader builder (obfuscated name).
package wb;

import Sa.b_2;

public class YX {
    public final b_2 a;

    public YX(b_2 listener) {
        this.a = listener;
    }
}
