/*
 * Asks for confirmation before setting the grid image at the captured position as wallpaper. Yes
 * runs SetWallpaperListener and No runs WallpaperCancelListener, both reading the adapter and
 * position from this listener.
 */
package app.norralix;

import android.app.AlertDialog;
import android.view.View;

public class WallpaperOptionListener implements View.OnClickListener {
    public final WallpaperGridAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is created.
     */
    public final int position;

    public WallpaperOptionListener(WallpaperGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Set As");
        // The dialog cannot be cancelled by back or outside touches, so only Yes or No closes it.
        builder.setMessage("Do You Want to Set As Wallpaper ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SetWallpaperListener(this))
                .setNegativeButton("No", new WallpaperCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
