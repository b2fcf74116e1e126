// Stand-in for AdMob's ad-listener wrapper given to the loader builder.
package adloader;

import ads.AdLoadListener;

public class AdListenerAdapter {
    public final AdLoadListener listener;

    public AdListenerAdapter(AdLoadListener listener) {
        this.listener = listener;
    }
}
