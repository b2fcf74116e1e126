/*
 * Sets the grid image at the owner's position as the wallpaper when Yes is pressed. It passes the
 * adapter, the string "Diversity" and the image path to WallpaperGridAdapter.setWallpaper.
 */
package app.norralix;

import android.content.DialogInterface;

public class SetWallpaperListener implements DialogInterface.OnClickListener {
    public final WallpaperOptionListener owner;

    public SetWallpaperListener(WallpaperOptionListener wallpaperOptionListener) {
        this.owner = wallpaperOptionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperGridAdapter.setWallpaper(owner.adapter, "Diversity", owner.adapter.items.get(owner.position));
    }
}
