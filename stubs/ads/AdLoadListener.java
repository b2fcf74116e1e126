// Stand-in for AdMob's AdListener (readable name): the same listener as Sa.b_2 under readable method names.
package ads;

import Sa.b_2;

public abstract class AdLoadListener extends b_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void b() {
        onAdLoaded();
    }
}
