// Stand-in for AdMob's preconditions and logging helper (obfuscated name).
package W;

import android.util.Log;

public class Q_2 {
    /** Throws when reference is null. */
    public static void a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /** Logs an error. */
    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
