// Stand-in for AdMob's UnifiedNativeAd (obfuscated name): the assets callers read.
package Ua;

import Sa.k_2;

public abstract class j_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price, or null. */
    public abstract String e();

    /** Star rating, or null. */
    public abstract Double f();

    /** Store, or null. */
    public abstract String g();

    /** Video controller. */
    public abstract k_2 h();

    /** Told when a native ad has loaded. */
    public interface b_2 {
        void a(j_2 nativeAd);
    }
}
