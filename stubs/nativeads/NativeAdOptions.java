// Stand-in for AdMob's NativeAdOptions: the placeholder ad has no video, so the options change nothing.
package nativeads;

import ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
