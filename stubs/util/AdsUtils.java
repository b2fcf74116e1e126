// Stand-in for AdMob's preconditions and logging helper.
package util;

import android.util.Log;

public class AdsUtils {
    /** Throws when reference is null. */
    public static void checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void logWarning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
