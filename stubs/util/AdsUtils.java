// Stand-in for AdMob's preconditions and logging helper (readable name): the same helper as W.Q_2.
package util;

import W.Q_2;

public class AdsUtils {
    public static void checkNotNull(Object reference, Object message) {
        Q_2.a(reference, message);
    }

    public static void logWarning(String message, Throwable t) {
        Q_2.d(message, t);
    }

    public static void logError(String message, Throwable t) {
        Q_2.c(message, t);
    }
}
