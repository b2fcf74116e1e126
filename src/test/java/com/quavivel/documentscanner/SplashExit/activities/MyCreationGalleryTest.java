/*
 * Exercises s_MyCreationActivity over PNGs written into three subfolders of the public Pictures
 * directory. The first test lists all three, then works on the first row: it shares, sets the
 * wallpaper, previews, cancels a delete, and finally deletes rows until the empty layout shows.
 * The second test starts with no images and checks that both the back control and the title close
 * the screen. The tall h1200dp screen lets every row be laid out at once, so rows can be reached
 * through recyclerView.getChildAt.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavivel.documentscanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** My creations over the three Pictures folders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyCreationGalleryTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a 64x64 PNG of random colours named x.png into Pictures/folder. The seed comes from
     * the folder name, so each folder gets its own picture and the same picture on every run.
     */
    static File image(String folder) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        int[] px = new int[64 * 64];
        Random r = new Random(folder.hashCode());
        // OR-ing in 0xff000000 forces full alpha whatever the random high byte is, so every pixel
        // is opaque.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt();
        File f = new File(dir, "x.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * item is a position among the currently attached rows; idling afterwards runs the dialogs and
     * list updates the click posts.
     */
    static void click(s_MyCreationActivity act, int item, int id) {
        act.recyclerView.getChildAt(item).findViewById(id).performClick();
        idle();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void listsSharesSetsPreviewsAndDeletes() throws Exception {
        // These three folder names are the ones the activity reads; the assertions below confirm
        // it finds one image in each.
        File[] files = {image("QR Generator"), image("Barcod Generator"), image("Signature")};
        s_MyCreationActivity act = Robolectric.buildActivity(s_MyCreationActivity.class).setup().get();
        idle();
        assertEquals(3, act.recyclerView.getChildCount());
        assertEquals(View.GONE, act.emptyLayout.getVisibility());
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // imagePaths is static and decides which file sits in row 0, so its first entry is
        // remembered for the checks on that row.
        String first = s_MyCreationActivity.imagePaths.get(0);

        click(act, 0, R.id.gallery_share);
        // The share goes through a chooser whose EXTRA_INTENT holds the send intent; the stream
        // Uri's path equals the file path, so the file is shared by its own path.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(first, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        click(act, 0, R.id.gallery_wallpaper);
        // A width of 64 shows that the picked file's bitmap, not some other image, became the
        // system wallpaper.
        assertEquals(64, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        click(act, 0, R.id.gallery_image);
        assertEquals(64, ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.customDialog)).getDrawable().getIntrinsicWidth());

        // Cancelling with the negative button must leave the file on disk.
        click(act, 0, R.id.gallery_delete);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(first).exists());
        // Always deletes row 0; left counts the rows that remain (2, 1, 0), and the empty layout
        // becomes visible only when none remain.
        for (int left = 2; left >= 0; left--) {
            click(act, 0, R.id.gallery_delete);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(left, act.recyclerView.getChildCount());
            assertEquals(left == 0 ? View.VISIBLE : View.GONE, act.emptyLayout.getVisibility());
        }
        for (File f : files) assertFalse(f.exists());
    }

    @Test
    public void emptyScreenAndLeaving() {
        // A fresh activity is built for each control because the first click finishes the
        // activity; with no images it opens on the empty layout.
        for (int id : new int[] {R.id.back, R.id.title_my_creation}) {
            s_MyCreationActivity act = Robolectric.buildActivity(s_MyCreationActivity.class).setup().get();
            assertEquals(View.VISIBLE, act.emptyLayout.getVisibility());
            act.findViewById(id).performClick();
            assertTrue(act.isFinishing());
        }
    }
}
