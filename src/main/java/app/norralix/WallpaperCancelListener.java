/*
 * Closes the set-wallpaper confirmation dialog when No is pressed, leaving the current wallpaper
 * unchanged.
 */
package app.norralix;

import android.content.DialogInterface;

public class WallpaperCancelListener implements DialogInterface.OnClickListener {
    public WallpaperCancelListener(WallpaperOptionListener wallpaperOptionListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
