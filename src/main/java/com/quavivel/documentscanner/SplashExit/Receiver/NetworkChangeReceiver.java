package com.quavivel.documentscanner.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;

import config.AppConfig;

/**
 * Reloads the start screen's content when a connectivity change finds the device online.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final SecondSplashActivity activity;

    public NetworkChangeReceiver(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppConfig.isOnline(context)) {
            activity.loadContent();
        }
    }
}
