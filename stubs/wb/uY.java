// Stand-in for AdMob's client entry point (obfuscated name): its factory makes ad-loader builders.
package wb;

import android.content.Context;

public class uY {
    public static final uY a = new uY();

    public final a_2 c = new a_2();

    /** Loader factory. */
    public static class a_2 {
        public BY a(Context context, String adUnitId, ud adapters) {
            return new BY();
        }
    }
}
