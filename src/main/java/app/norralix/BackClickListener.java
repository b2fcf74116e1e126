/*
 * Click listener that forwards a tap on any bound view to the held creation activity's
 * onBackPressed, so the view acts like the back key.
 */
package app.norralix;

import android.view.View;

import com.scanlibrary.MyCreation_Activity;

public class BackClickListener implements View.OnClickListener {
    public final MyCreation_Activity activity;

    public BackClickListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
