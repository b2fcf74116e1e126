package listeners;

import android.view.View;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

/**
 * The back arrow of the gallery screen: leaves the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final s_MyCreationActivity activity;

    public BackClickListener(s_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
