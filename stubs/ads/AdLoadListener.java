// Stand-in for AdMob's AdListener: callers override what they need.
package ads;

/**
 * Ad events: closed, failed to load (with an error code), loaded.
 */
public abstract class AdLoadListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
