/*
 * Reacts to the home screen's native ad load outcome by restyling the middle container: a
 * button-style background when loading fails, with the error code logged, or the ad background
 * colour when it loads.
 */
package app.documentscanner.listeners;

import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;

import ads.AdLoadListener;

public class HomeNativeAdListener extends AdLoadListener {
    public final ActivityHome activity;

    public HomeNativeAdListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.findViewById(R.id.middleContainer).setBackgroundResource(R.drawable.button_style);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        this.activity.findViewById(R.id.middleContainer).setBackgroundColor(this.activity.getResources().getColor(R.color.ad_bg));
    }
}
