// Stand-in for AdMob's AdLoader (readable name): no network, answers with one placeholder ad.
package ads;

import android.content.Context;

import Sa.c_2;
import wb.BY;

public class AdLoader extends c_2 {
    public AdLoader(Context context, BY loader) {
        super(context, loader);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
