/*
 * Close callback for a home-screen video ad whose close event triggers no action.
 */
package app.documentscanner.listeners;

import com.quavivel.documentscanner.AppContent.ActivityHome;

import ads.AdCallbacks;

public class HomeVideoCallback extends AdCallbacks.AdCloseCallback {
    public HomeVideoCallback(ActivityHome activity) {
    }

    @Override
    public void onAdClosed() {
    }
}
