// Stand-in for AdMob's VideoOptions (obfuscated name): default options.
package Sa;

public class l_2 {
    /** Builder. */
    public static class a_2 {
        public l_2 a() {
            return new l_2();
        }
    }
}
