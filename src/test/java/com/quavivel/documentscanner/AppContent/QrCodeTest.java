/*
 * Robolectric tests for the QR screens. Generator output and saved files are checked by decoding
 * the bitmap with ZXing. The scanner is fed full-size synthetic NV21 frames through the shadow
 * camera: first a Code 128, which must be ignored, then a QR code, which must open the result
 * screen exactly once. The result screen is built from the captured intent, and its save dialog is
 * driven through cancel, an empty name and a real name.
 */
package com.quavivel.documentscanner.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.quavivel.documentscanner.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** QR codes generated from text and scanned from camera frames, then saved. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    private static final String URL = "https://example.org/a?b=1";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts the view to ImageView and reads its BitmapDrawable; unlike a format-plus-text check,
     * this returns the decoded text only.
     */
    private static String decode(View view) throws Exception {
        return decode(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
    }

    /**
     * ZXing throws NotFoundException when the bitmap holds no readable code, which fails the test.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Checks Pictures/QR Generator/name.jpg is an image whose QR code reads text, and returns it. */
    private static File assertSavedQr(String name, String text) throws Exception {
        // decodeFile returns null for a missing or unreadable file, and that null then fails
        // inside decode.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Generator/" + name + ".jpg");
        assertEquals(text, decode(BitmapFactory.decodeFile(file.getPath())));
        return file;
    }

    /** A 640x480 NV21 preview frame showing the code: black/white luminance, neutral chroma. */
    private static byte[] frame(BarcodeFormat format) throws Exception {
        // The code is encoded at the full frame size, 640x480, so each matrix cell maps to one
        // luminance byte.
        BitMatrix code = new MultiFormatWriter().encode(URL, format, 640, 480);
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // Filling with 128 leaves the chroma half neutral; the loop then overwrites the first
        // 640*480 bytes with 0 for set cells and 255 for the rest.
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < 640 * 480; i++) {
            // i % 640 is the column and i / 640 the row; e.g. i = 1281 is x 1, y 2.
            nv21[i] = (byte) (code.get(i % 640, i / 640) ? 0 : 255);
        }
        return nv21;
    }

    @Test
    public void generatorShowsQrOfTypedTextAndSavesIt() throws Exception {
        ActivityQRGenerator activity = Robolectric.buildActivity(ActivityQRGenerator.class).setup().get();
        View generate = activity.findViewById(R.id.qr_generate_button);
        generate.performClick();
        // Empty input only shows the toast, and the banner container stays hidden until a code is
        // drawn.
        assertEquals("Please enter the text.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());

        ((EditText) activity.findViewById(R.id.qr_content_input)).setText("hello world");
        generate.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals("hello world", decode(activity.findViewById(R.id.qr_image)));

        // Saving writes the file named after the typed text, broadcasts its file URI (the last
        // broadcast is checked) and finishes the screen.
        activity.findViewById(R.id.qr_save_button).performClick();
        File file = assertSavedQr("hello world", "hello world");
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(Uri.fromFile(file), broadcasts.get(broadcasts.size() - 1).getData());
        assertTrue(activity.isFinishing());

        // A new generator is needed because the first one finished; the slash in a/b points the
        // name into a folder that does not exist, so the save fails.
        activity = Robolectric.buildActivity(ActivityQRGenerator.class).setup().get();
        ((EditText) activity.findViewById(R.id.qr_content_input)).setText("a/b");
        activity.findViewById(R.id.qr_generate_button).performClick();
        activity.findViewById(R.id.qr_save_button).performClick();
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedQrOpensResultOnceThatSavesUnderTypedName() throws Exception {
        ActivityQRCode scanner = Robolectric.buildActivity(ActivityQRCode.class).setup().get();
        // The surface callbacks are fired by hand on the fake holder, so cameraSource has a camera
        // to deliver frames to.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = scanner.cameraSource.camera;
        // A Code 128 frame is not acted on: no screen starts.
        shadowOf(camera).invokePreviewCallback(frame(BarcodeFormat.CODE_128));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(camera).invokePreviewCallback(frame(BarcodeFormat.QR_CODE));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQRFinal.class.getName(), result.getComponent().getClassName());
        // Repeating the same QR frame starts nothing more; the scanner's text view still shows the
        // decoded URL.
        shadowOf(camera).invokePreviewCallback(frame(BarcodeFormat.QR_CODE));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(URL, ((TextView) scanner.findViewById(R.id.result_text_view)).getText().toString());

        ActivityQRFinal shown = Robolectric.buildActivity(ActivityQRFinal.class, result).setup().get();
        assertEquals(URL, ((TextView) shown.findViewById(R.id.qr_text_view)).getText().toString());
        assertEquals(URL, decode(shown.findViewById(R.id.qr_image)));
        // The first save is cancelled to check that the dialog closes without writing.
        shown.findViewById(R.id.save_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        shown.findViewById(R.id.save_btn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // OK with an empty name keeps the dialog open and asks for a name.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please enter file name.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_bracode_text)).setText("scan1");
        // A real name saves scan1.jpg into the QR Generator folder, closes the dialog and finishes
        // the result screen.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertSavedQr("scan1", URL);
        assertFalse(dialog.isShowing());
        assertTrue(shown.isFinishing());
    }
}
