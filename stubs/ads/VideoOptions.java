// Stand-in for AdMob's VideoOptions: default options.
package ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
