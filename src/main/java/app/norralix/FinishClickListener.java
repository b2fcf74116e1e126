/*
 * Click listener that closes the held PDF_Creation_activity by calling finish on it when any bound
 * view is tapped.
 */
package app.norralix;

import android.view.View;

import com.scanlibrary.PDF_Creation_activity;

public class FinishClickListener implements View.OnClickListener {
    public final PDF_Creation_activity activity;

    public FinishClickListener(PDF_Creation_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
