// Stand-in for AdMob's VideoController: the placeholder ad has no video, so no video events come.
package ads;

public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    public void setLifecycleCallbacks(AdCallbacks.AdCloseCallback callbacks) {
    }
}
