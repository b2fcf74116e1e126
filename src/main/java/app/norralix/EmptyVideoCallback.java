/*
 * Video close callback whose only handler does nothing.
 */
package app.norralix;

import ads.AdCallbacks;

public class EmptyVideoCallback extends AdCallbacks.AdCloseCallback {
    public EmptyVideoCallback(ScanFragment scanFragment) { }

    @Override
    public void onAdClosed() {
    }
}
