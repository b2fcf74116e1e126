// Stand-in for AdMob's native-ad-options wrapper given to the loader builder (obfuscated name).
package wb;

import Ua.c_2;

public class i_2 {
    public i_2(c_2 options) {
    }
}
