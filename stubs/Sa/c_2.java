// Stand-in for AdMob's AdLoader (obfuscated name): no network, answers with one placeholder ad.
package Sa;

import android.content.Context;

import wb.BY;

public class c_2 {
    private final BY loader;

    public c_2(Context context, BY loader) {
        this.loader = loader;
    }

    /** Loads one native ad for the request. */
    public void a(d_2 request) {
        loader.b();
    }
}
