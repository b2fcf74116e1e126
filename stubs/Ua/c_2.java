// Stand-in for AdMob's NativeAdOptions (obfuscated name): the placeholder ad has no video, so the options change nothing.
package Ua;

import Sa.l_2;

public class c_2 {
    /** Builder; e holds the video options. */
    public static class a_2 {
        public l_2 e;

        public c_2 a() {
            return new c_2();
        }
    }
}
