package listeners;

import android.content.DialogInterface;
import android.view.View;

import com.quavivel.documentscanner.SplashExit.activities.s_MyCreationActivity;

import java.io.File;

/**
 * "YES" of the delete dialog: deletes the file at the position and its path, refreshes the list
 * and shows the empty layout when no image is left.
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final s_MyCreationActivity activity;
    public final int position;

    public ConfirmDeleteListener(s_MyCreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(s_MyCreationActivity.imagePaths.get(position)).delete();
        s_MyCreationActivity.imagePaths.remove(position);
        activity.galleryAdapter.notifyDataSetChanged();
        if (s_MyCreationActivity.imagePaths.size() == 0) {
            s_MyCreationActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
