// Stand-in for AdMob's AdRequest (obfuscated name): a request with no parameters.
package Sa;

import android.os.Bundle;

public class d_2 {
    /** The request's parameters (none are set). */
    public final Bundle a = new Bundle();

    /** Builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
