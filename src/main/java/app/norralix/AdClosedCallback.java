package app.norralix;

import com.scanlibrary.MyCreation_Activity;

/**
 * The activity argument is ignored, and the callback does nothing.
 */
public class AdClosedCallback extends Sa.k_2.a_2 {
    public AdClosedCallback(MyCreation_Activity myActivity) {
    }

    @Override
    public void a() {
    }
}
