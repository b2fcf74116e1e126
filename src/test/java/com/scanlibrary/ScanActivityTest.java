/*
 * Drives ScanActivity from the picker result, through ScanFragment and its corner polygon, to
 * PdfCreationFragment. Along the way it checks corner detection, crop size, the gray,
 * black-and-white and original filters, PDF output read back with PdfReader, JPEG saving, refusal
 * when the output folders are plain files, a strip with no usable quadrilateral, and cancelling
 * the camera. The current step is whichever fragment occupies android.R.id.content. start() sets
 * act, which every helper reads, and await() lets background work finish.
 */
package com.scanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.norralix.PdfCreationFragment;
import app.norralix.ScanFragment;

/** A picked picture is cropped to its page, filtered, and saved as a JPEG or a PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ScanActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    ScanActivity act;

    @Before
    public void clearProviderRoots() throws Exception {
        FileProviderRoots.clear();
    }

    /**
     * Up to 500 rounds of draining the main looper and sleeping 20 ms, about ten seconds, then
     * fails if the condition still does not hold.
     */
    void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    Fragment shown() {
        return act.getFragmentManager().findFragmentById(android.R.id.content);
    }

    void click(int id) {
        shown().getView().findViewById(id).performClick();
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable fails with ClassCastException.
     */
    Bitmap image(int id) {
        return ((BitmapDrawable) ((ImageView) shown().getView().findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Row-major copy with a stride equal to the width, so index i lines up between two bitmaps of
     * the same size.
     */
    static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    /** Starts the scan with selectContent, which is also the request code of the picker. */
    Intent start(int content) {
        act = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("selectContent", content)).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(content, ask.requestCode);
        return ask.intent;
    }

    /** Picks the picture from the gallery and waits for the polygon over it. */
    ScanFragment pick(Bitmap picture) throws Exception {
        Intent ask = start(5);
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        // The picture goes through the provider, so the activity reads it from a content Uri as it
        // would from a real picker.
        File file = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(app, "com.scanlibrary.provider", file);
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(uri));
        // The fragment can appear before detection has finished, so the wait lasts until the
        // polygon is shown.
        await(() -> shown() instanceof ScanFragment && ((ScanFragment) shown()).polygonView.isShown());
        return (ScanFragment) shown();
    }

    /** Scan, then wait for the editor. */
    void scan(ScanFragment f) throws Exception {
        f.getView().findViewById(R.id.scanButton).performClick();
        await(() -> shown() instanceof PdfCreationFragment && shown().getView() != null);
    }

    /** A light 240x340 page with a red line, turned 10 degrees, on a dark background; corners into p. */
    static Bitmap page(float[] p) {
        // Fills the 400x560 bitmap dark and rotates the canvas 10 degrees about its centre (200,
        // 280). It then draws the page from (80, 110) to (320, 450), which is centred on that
        // point, plus a red band. The same rotation maps the unrotated corners, in the order
        // top-left, top-right, bottom-left, bottom-right, into p.
        Bitmap b = Bitmap.createBitmap(400, 560, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFF203040);
        c.rotate(10, 200, 280);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFF4EEDC);
        c.drawRect(80, 110, 320, 450, paint);
        paint.setColor(Color.RED);
        c.drawRect(110, 200, 290, 230, paint);
        Matrix m = new Matrix();
        m.setRotate(10, 200, 280);
        m.mapPoints(p, new float[]{80, 110, 320, 110, 80, 450, 320, 450});
        return b;
    }

    @Test
    public void galleryPageScansToPdf() throws Exception {
        float[] corners = new float[8];
        ScanFragment f = pick(page(corners));
        // The source view may show a scaled-down bitmap, and polygon points are in its
        // coordinates; s scales them back to the 400-pixel original before comparing within 5
        // pixels.
        float s = 400f / image(R.id.sourceImageView).getWidth();
        for (int i = 0; i < 4; i++) {
            PointF p = f.polygonView.getPoints().get(i);
            assertEquals(corners[2 * i], p.x * s, 5);
            assertEquals(corners[2 * i + 1], p.y * s, 5);
        }
        scan(f);
        // After the warp, the crop must be about the unrotated page size, 240x340, within 8
        // pixels.
        assertEquals(240, image(R.id.scannedImage).getWidth(), 8);
        assertEquals(340, image(R.id.scannedImage).getHeight(), 8);

        click(R.id.editButton);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pdfNameInput)).setText("scan1");
        d.findViewById(R.id.btnSavePdf).performClick();
        // The named PDF lands in Final PDF File with one page whose first XObject is an image, and
        // the PDF list screen opens afterwards.
        PdfReader pdf = new PdfReader(new File(Environment.getExternalStorageDirectory(), "Final PDF File/scan1.pdf").getPath());
        assertEquals(1, pdf.getNumberOfPages());
        PdfDictionary xobjects = pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        assertEquals(PdfName.IMAGE, xobjects.getAsStream(xobjects.getKeys().iterator().next()).getAsName(PdfName.SUBTYPE));
        assertEquals(PDF_Creation_activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Filters start from the original; an empty PDF name is refused; Save keeps a JPEG. */
    @Test
    public void filtersEmptyNameAndSaveJpeg() throws Exception {
        scan(pick(page(new float[8])));
        Bitmap original = image(R.id.scannedImage);
        int[] before = pixels(original);
        filter(R.id.grayMode, original);
        int[] gray = pixels(image(R.id.scannedImage));
        boolean coloured = false;
        // coloured shows that the original has at least one pixel whose red differs from its
        // green, so the check that every gray pixel has equal channels is not trivially true.
        for (int i = 0; i < gray.length; i++) {
            coloured |= Color.red(before[i]) != Color.green(before[i]);
            assertTrue(Color.red(gray[i]) == Color.green(gray[i]) && Color.green(gray[i]) == Color.blue(gray[i]));
        }
        assertTrue(coloured);
        filter(R.id.BWMode, image(R.id.scannedImage));
        Set<Integer> seen = new HashSet<>();
        for (int c : pixels(image(R.id.scannedImage))) {
            seen.add(c);
        }
        // Black-and-white must leave exactly two colours, and both must occur.
        assertEquals(Set.of(Color.BLACK, Color.WHITE), seen);
        filter(R.id.original, image(R.id.scannedImage));
        // Choosing original after two filters must bring back a bitmap equal to the first scan, so
        // the filters work from the original, not from the last result.
        assertTrue(image(R.id.scannedImage).sameAs(original));

        click(R.id.editButton);
        // Saving with an empty name is refused with a toast, and the dialog stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSavePdf).performClick();
        assertEquals("Please Enter Valid Name", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        File dir = new File(Environment.getExternalStorageDirectory(), "Document Scanner");
        click(R.id.doneButton);
        await(() -> act.isFinishing());
        // Done writes the page as the only file in Document Scanner, with the scan's height, then
        // opens MyCreation_Activity and finishes.
        assertEquals(original.getHeight(), BitmapFactory.decodeFile(dir.listFiles()[0].getPath()).getHeight());
        assertEquals(MyCreation_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Where the PDF or the page cannot be written, the user is told and stays on the editor. */
    @Test
    public void unwritableFoldersKeepTheEditor() throws Exception {
        scan(pick(page(new float[8])));
        // Clears activities started earlier, so the final null check covers only what the failed
        // saves might start.
        shadowOf(app).clearNextStartedActivities();
        File root = Environment.getExternalStorageDirectory();
        // Plain files at both folder paths stop either folder from being created there, so both
        // saves must fail.
        assertTrue(new File(root, "Final PDF File").createNewFile() && new File(root, "Document Scanner").createNewFile());
        click(R.id.editButton);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pdfNameInput)).setText("scan1");
        d.findViewById(R.id.btnSavePdf).performClick();
        assertEquals("PDF could not be saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());

        click(R.id.doneButton);
        await(() -> "Page could not be saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    void filter(int id, Bitmap now) throws Exception {
        click(id);
        // The wait ends once the view holds a different Bitmap object, so it relies on each filter
        // producing a new bitmap.
        await(() -> image(R.id.scannedImage) != now);
    }

    /** A strip shown one pixel high: its page is a line, no quadrilateral, so the whole picture. */
    @Test
    public void lineFallsBackToWholePicture() throws Exception {
        // A white 2000x3 strip whose right half is painted black with the default paint colour.
        // Scaled down to fit the view it is one pixel high, so no quadrilateral can be found and
        // the polygon falls back to the corners of the whole displayed bitmap.
        Bitmap strip = Bitmap.createBitmap(2000, 3, Bitmap.Config.ARGB_8888);
        strip.eraseColor(Color.WHITE);
        new Canvas(strip).drawRect(1000, 0, 2000, 3, new Paint());
        ScanFragment f = pick(strip);
        Bitmap shown = image(R.id.sourceImageView);
        assertEquals(1, shown.getHeight());
        Map<Integer, PointF> p = f.polygonView.getPoints();
        int w = shown.getWidth();
        assertEquals(Map.of(0, new PointF(0, 0), 1, new PointF(w, 0), 2, new PointF(0, 1), 3, new PointF(w, 1)), p);
    }

    @Test
    public void cameraAsksProviderFileAndCancelFinishes() {
        // Request code 4 asks the camera to write into a provider Uri; cancelling it finishes the
        // activity.
        Intent ask = start(4);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.getAction());
        assertEquals("com.scanlibrary.provider", ((Uri) ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        shadowOf(act).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(act.isFinishing());
    }
}
