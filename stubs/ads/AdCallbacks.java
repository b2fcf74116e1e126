// Stand-in for AdMob's video lifecycle callbacks.
package ads;

public class AdCallbacks {
    /** Told when the ad's video ends. */
    public abstract static class AdCloseCallback {
        public abstract void onAdClosed();
    }
}
