package listeners;

import android.view.View;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

/**
 * The title of the gallery screen: a tap leaves the screen, as the back arrow does.
 */
public class TitleClickListener implements View.OnClickListener {
    public final s_MyCreationActivity activity;

    public TitleClickListener(s_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
