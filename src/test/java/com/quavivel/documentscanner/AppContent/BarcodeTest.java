/*
 * Robolectric tests for the barcode screens. Generated codes are checked by decoding the shown or
 * saved bitmap with ZXing and comparing both format and text. Scanning is driven by feeding a
 * synthetic camera frame through the shadowed preview callback. The scan helper also checks that
 * the result screen starts only once, then builds that screen from the captured intent, so the
 * result-screen tests begin from a real scan. Saved images are read back from the public Pictures
 * folder.
 */
package com.quavivel.documentscanner.AppContent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.quavivel.documentscanner.R;
import com.scanlibrary.FileProviderRoots;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Barcode generate and barcode scan. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    @Before
    public void clearFileProviderRoots() throws Exception {
        // Resets FileProviderRoots before every test, so nothing it held from an earlier test
        // carries over.
        FileProviderRoots.clear();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the bitmap the view shows; if the view shows nothing, getBitmap fails with a
     * NullPointerException and the test fails.
     */
    private static String decode(ImageView v) throws Exception {
        return decode(((BitmapDrawable) v.getDrawable()).getBitmap());
    }

    /**
     * Returns format and text joined by a space, e.g. "CODE_128 ABC-123", so one assertion checks
     * both; when no code is found ZXing throws NotFoundException, which fails the test.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))));
        return r.getBarcodeFormat() + " " + r.getText();
    }

    /**
     * Both the generator and the result screen save into Pictures/Barcod Generator; decodeStream
     * returns null if the bytes are not an image.
     */
    private static Bitmap jpeg(String name) throws Exception {
        return BitmapFactory.decodeStream(new FileInputStream(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Barcod Generator/" + name)));
    }

    /**
     * Idles the main looper before typing, so anything posted during setup has run; appHomeButton
     * is the generate button on this screen.
     */
    private ActivityBarcodeGenerator generate(String text) {
        ActivityBarcodeGenerator a = Robolectric.buildActivity(ActivityBarcodeGenerator.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.fileNameInput.setText(text);
        a.findViewById(R.id.appHomeButton).performClick();
        return a;
    }

    @Test
    public void generatorDrawsCode128OrAsksForText() throws Exception {
        // Empty input is rejected before any drawing: the loading dialog is not left open and the
        // image view has no drawable.
        ActivityBarcodeGenerator a = generate("");
        assertFalse(a.loadingDialog.isShowing());
        assertEquals("Please enter the text.", ShadowToast.getTextOfLatestToast());
        assertNull(a.barcodeView.getDrawable());
        a = generate("ABC-123");
        assertEquals("CODE_128 ABC-123", decode(a.barcodeView));
    }

    @Test
    public void generatorSharesAndSavesShownImage() throws Exception {
        ActivityBarcodeGenerator a = generate("PARCEL-7781-XZ");
        a.findViewById(R.id.shareBarcodeButton).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("CODE_128 PARCEL-7781-XZ", decode(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri))));

        // Saving writes the text as the file name plus .jpg and finishes the screen.
        a.findViewById(R.id.saveBarcodeButton).performClick();
        assertEquals("CODE_128 PARCEL-7781-XZ", decode(jpeg("PARCEL-7781-XZ.jpg")));
        assertTrue(a.isFinishing());
    }

    /** Saving before a code is drawn, or under a name with a folder that does not exist, is told as failed. */
    @Test
    public void generatorSaveFailuresAreTold() throws Exception {
        // Save is tapped without generating first, so there is no image to write.
        ActivityBarcodeGenerator a = Robolectric.buildActivity(ActivityBarcodeGenerator.class).setup().get();
        a.findViewById(R.id.saveBarcodeButton).performClick();
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion cannot pass on the toast left from the first failure.
        ShadowToast.reset();
        // The slash makes the file name point into a folder A that does not exist, so writing
        // fails.
        generate("A/B").findViewById(R.id.saveBarcodeButton).performClick();
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a 640x480 NV21 frame of 460800 bytes. The first 640*480 bytes are the luminance plane
     * and start white; the chroma after them is set to 128, which is neutral. The 560x300 Code 128
     * matrix is drawn black at offset x 40, y 90, which leaves 40 px on each side and 90 px above
     * and below.
     */
    private static byte[] nv21(String text) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 560, 300);
        byte[] f = new byte[640 * 480 * 3 / 2];
        Arrays.fill(f, (byte) 255);
        Arrays.fill(f, 640 * 480, f.length, (byte) 128);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) f[(y + 90) * 640 + x + 40] = 0;
            }
        }
        return f;
    }

    /**
     * Fires surfaceCreated by hand on the fake holder, so cameraSource gets a camera that frames
     * can be delivered to.
     */
    private ActivityBarcodeFinal scan() throws Exception {
        ActivityBarcode a = Robolectric.buildActivity(ActivityBarcode.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.progressDialog.isShowing());
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(a.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        byte[] frame = nv21("PARCEL-7781-XZ");
        shadowOf(a.cameraSource.camera).invokePreviewCallback(frame);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityBarcodeFinal.class.getName(), next.getComponent().getClassName());
        // A second identical frame must start nothing, so the scanner acts on the first detection
        // only.
        shadowOf(a.cameraSource.camera).invokePreviewCallback(frame);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("PARCEL-7781-XZ", a.resultView.getText().toString());
        // The result screen is built from the captured intent, so it receives exactly the extras
        // the scanner sent.
        return Robolectric.buildActivity(ActivityBarcodeFinal.class, next).setup().get();
    }

    @Test
    public void scanOpensResultOnceWithTextAndImage() throws Exception {
        ActivityBarcodeFinal f = scan();
        assertEquals("PARCEL-7781-XZ", ((TextView) f.findViewById(R.id.bracode_text_view)).getText().toString());
        assertEquals("CODE_128 PARCEL-7781-XZ", decode(f.barcodeImage));
        // Once set up, the ad placeholder holds exactly one child.
        assertEquals(1, f.<ViewGroup>findViewById(R.id.fl_adplaceholder).getChildCount());
    }

    @Test
    public void resultIconsAskNameAndSaveIt() throws Exception {
        ActivityBarcodeFinal f = scan();
        // Cancel in the edit dialog closes it without saving anything.
        f.findViewById(R.id.edit_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());

        f.findViewById(R.id.save_btn).performClick();
        d = ShadowDialog.getLatestDialog();
        // OK with an empty name keeps the dialog open and asks for a name.
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please enter file name.", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edt_bracode_text)).setText("code1");
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals("CODE_128 PARCEL-7781-XZ", decode(jpeg("code1.jpg")));
        assertFalse(d.isShowing());
        assertTrue(f.isFinishing());

        // A fresh scan is needed because the first result screen finished after saving.
        f = scan();
        f.findViewById(R.id.save_btn).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_bracode_text)).setText("12/2026");
        // The slash in the typed name cannot be written as a file name, so the failure toast is
        // shown.
        d.findViewById(R.id.btn_ok).performClick();
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }
}
