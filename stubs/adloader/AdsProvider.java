// Stand-in for AdMob's client entry point: its factory makes ad-loader builders.
package adloader;

import android.content.Context;

public class AdsProvider {
    public static final AdsProvider instance = new AdsProvider();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderService createAdLoaderService(Context context, String adUnitId, AdSettings adapters) {
            return new AdLoaderService();
        }
    }
}
