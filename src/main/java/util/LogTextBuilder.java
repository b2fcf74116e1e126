package util;

/**
 * Starts a StringBuilder for a log message; callers append the rest and call toString().
 */
public final class LogTextBuilder {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
