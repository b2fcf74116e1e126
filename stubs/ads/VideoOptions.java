// Stand-in for AdMob's VideoOptions (readable name): default options.
package ads;

import Sa.l_2;

public class VideoOptions extends l_2 {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
