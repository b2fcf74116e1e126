// Stand-in for AdMob's AdRequest (readable name): a request with no parameters.
package ads;

import Sa.d_2;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
