// Stand-in for AdMob's NativeAdOptions (readable name): the placeholder ad has no video, so the options change nothing.
package nativeads;

import Ua.c_2;
import ads.VideoOptions;

public class NativeAdOptions extends c_2 {
    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
