// Stand-in for AdMob's AdListener (obfuscated name): callers override what they need.
package Sa;

/**
 * Ad events: closed, failed to load (with an error code), loaded.
 */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The ad has loaded. */
    public void b() {
    }
}
