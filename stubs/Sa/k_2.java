// Stand-in for AdMob's VideoController (obfuscated name): the placeholder ad has no video.
package Sa;

import ads.AdCallbacks;
import ads.VideoController;

public class k_2 extends VideoController {
    /** Whether the ad has video. */
    public boolean a() {
        return hasVideoContent();
    }

    public void a(AdCallbacks.AdCloseCallback callbacks) {
        setLifecycleCallbacks(callbacks);
    }

    /** Video lifecycle callback. */
    public abstract static class a_2 extends AdCallbacks.AdCloseCallback {
        public abstract void a();

        @Override
        public void onAdClosed() {
            a();
        }
    }
}
