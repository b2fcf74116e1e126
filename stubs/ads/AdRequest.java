// Stand-in for AdMob's AdRequest: a request with no parameters.
package ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
