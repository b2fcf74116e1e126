/*
 * Covers the two saved-creation screens. MyCreation_Activity shows JPEG and PNG files from the
 * Document Scanner folder in a grid and skips an empty file; there the test previews, shares
 * through a media scan, sets the wallpaper and deletes rows until none remain.
 * PDF_Creation_activity lists PDFs from Final PDF File, including a subfolder, and ignores other
 * extensions; there the test opens a file through a content Uri, then deletes it. Before each test
 * the FileProvider root cache is cleared, because every test gets fresh storage folders.
 */
package com.scanlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;


import app.norralix.ScanCompletedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The scanned images grid and the PDF list. */
@RunWith(RobolectricTestRunner.class)
public class CreationListsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearFileProviderRoots() throws Exception {
        FileProviderRoots.clear();
    }

    /**
     * Writes a 64x64 picture of random colours, as PNG or JPEG by extension and seeded by the
     * name. The noise compresses poorly, so even the quality-90 JPEG stays above 1 KB, unlike the
     * empty tiny.jpg the grid must skip.
     */
    static File image(File dir, String name) throws Exception {
        dir.mkdirs();
        int[] px = new int[64 * 64];
        Random r = new Random(name.hashCode());
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, 64, 64, Bitmap.Config.ARGB_8888)
                    .compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(f.length() > 1024);
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setup has finished once the loading dialog is gone and exactly one ad view sits in the
     * container.
     */
    static void adsDone(Activity act, ProgressDialog loading) {
        assertFalse(loading.isShowing());
        assertEquals(1, ((ViewGroup) act.findViewById(R.id.mylist_ad_container)).getChildCount());
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void imageGridPreviewShareWallpaperDelete() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Document Scanner");
        File a = image(dir, "a.jpg"), b = image(dir, "b.png");
        // This zero-byte file must stay out of the grid, which is why only two cells are expected.
        new FileOutputStream(new File(dir, "tiny.jpg")).close();
        MyCreation_Activity act = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        AbsListView grid = act.imageGrid;
        idle();
        adsDone(act, act.loadingDialog);
        assertEquals(2, grid.getChildCount());
        assertTrue(act.gridAdapter.items.contains(a.getPath()) && act.gridAdapter.items.contains(b.getPath()));
        ImageView cell = grid.getChildAt(0).findViewById(R.id.grid_image);
        // Waits up to 50 rounds of 20 ms, draining the looper each time, for the thumbnail to
        // arrive.
        for (int i = 0; i < 50 && cell.getDrawable() == null; i++) { Thread.sleep(20); idle(); }
        assertNotNull(cell.getDrawable());
        String first = act.gridAdapter.items.get(0);

        // Tapping a cell opens a preview dialog that shows the full 64-pixel bitmap.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(64, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());

        grid.getChildAt(0).findViewById(R.id.set_share).performClick();
        // Confirming the share hands the path to MediaScannerConnection. The scan never calls back
        // here, so the test calls ScanCompletedListener itself with a null Uri; that is what sends
        // the chooser.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(first));
        new ScanCompletedListener(act.gridAdapter).onScanCompleted(first, null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content Uri must stream exactly as many bytes as the file holds.
        assertEquals(new File(first).length(), app.getContentResolver().openInputStream(stream).readAllBytes().length);

        grid.getChildAt(1).findViewById(R.id.set_wallpaper).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(64, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 removes the file remembered as first. The second delete takes whichever
        // file is left, so both files are checked at the end, and the empty grid shows a toast.
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(first).exists());
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, grid.getChildCount());
        assertFalse(a.exists() || b.exists());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfListViewsAndDeletes() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Final PDF File");
        // b.pdf sits in a subfolder and note.txt has the wrong extension: only the two PDFs may be
        // listed. Each file holds the 8 bytes of "%PDF-1.4".
        new File(dir, "sub").mkdirs();
        File a = new File(dir, "a.pdf"), b = new File(dir, "sub/b.pdf");
        for (File f : new File[] {a, b, new File(dir, "note.txt")}) {
            try (FileOutputStream out = new FileOutputStream(f)) { out.write("%PDF-1.4".getBytes()); }
        }
        PDF_Creation_activity act = Robolectric.buildActivity(PDF_Creation_activity.class).setup().get();
        idle();
        adsDone(act, act.loadingDialog);
        assertEquals(2, act.pdfList.getCount());
        assertTrue(act.pdfNames.contains("a.pdf") && act.pdfNames.contains("b.pdf"));
        // The index in pdfNames is used as the list position, which assumes the list shows the
        // names in that order.
        int ia = act.pdfNames.indexOf("a.pdf");

        // The positive answer opens a view intent for application/pdf with a content Uri and the
        // read grant; reading back 8 bytes shows that it points to a.pdf.
        act.pdfList.performItemClick(act.pdfList.getChildAt(ia), ia, ia);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(8, app.getContentResolver().openInputStream(view.getData()).readAllBytes().length);

        // The negative answer deletes the file, leaves the other PDF, and restarts the activity
        // while finishing the current one.
        act.pdfList.performItemClick(act.pdfList.getChildAt(ia), ia, ia);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(PDF_Creation_activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
