// Stand-in for Audience Network's AdInternalSettings: there are no test devices to register here.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    public static void addTestDevice(String deviceId) {
    }
}
