// Stand-in for AdMob's ad-listener wrapper given to the loader builder (readable name).
package adloader;

import ads.AdLoadListener;
import wb.YX;

public class AdListenerAdapter extends YX {
    public AdListenerAdapter(AdLoadListener listener) {
        super(listener);
    }
}
