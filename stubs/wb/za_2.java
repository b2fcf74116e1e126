// Stand-in for AdMob's native-ad-loaded listener wrapper given to the loader builder (obfuscated name).
package wb;

import Ua.j_2;

public class za_2 {
    public final j_2.b_2 a;

    public za_2(j_2.b_2 listener) {
        this.a = listener;
    }
}
