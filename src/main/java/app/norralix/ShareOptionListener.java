/*
 * Asks for confirmation before sharing the grid image at the captured position. Yes runs
 * ShareConfirmListener and No runs ShareCancelListener; both get this listener to reach the
 * adapter and position.
 */
package app.norralix;

import android.app.AlertDialog;
import android.view.View;

public class ShareOptionListener implements View.OnClickListener {
    public final WallpaperGridAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is created.
     */
    public final int position;

    public ShareOptionListener(WallpaperGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Share");
        // Back and outside touches cannot dismiss the dialog, so the user has to press Yes or No.
        builder.setMessage("Do You Want to Share ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ShareConfirmListener(this))
                .setNegativeButton("No", new ShareCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
