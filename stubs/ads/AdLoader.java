// Stand-in for AdMob's AdLoader: no network, answers with one placeholder ad.
package ads;

import android.content.Context;

import adloader.AdLoaderService;

public class AdLoader {
    private final AdLoaderService loader;

    public AdLoader(Context context, AdLoaderService loader) {
        this.loader = loader;
    }

    /** Loads one native ad for the request. */
    public void loadAd(AdRequest request) {
        loader.load();
    }
}
