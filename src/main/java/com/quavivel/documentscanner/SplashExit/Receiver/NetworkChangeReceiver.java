package com.quavivel.documentscanner.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

/**
 * Reloads the start screen's content on each connectivity change (the sticky one comes on register):
 * loadContent fetches it online and shows the saved cards offline.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final SecondSplashActivity activity;

    public NetworkChangeReceiver(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadContent();
    }
}
