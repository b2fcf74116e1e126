/*
 * Robolectric tests for the signature screens. A stroke is drawn by dispatching touch events to
 * the SignaturePad, and the pad is then saved to ActivitySignFinal. Both the bitmap that screen
 * shows and the PNG it writes are checked pixel by pixel. Colours picked in the dialogs must carry
 * through to the saved file and to the next opening of the screen, while the transparent
 * background must not. The fin field carries the result screen from save() to name(), so save must
 * run first.
 */
package com.quavivel.documentscanner.AppContent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quavivel.documentscanner.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The signature pad, its colour pickers, transparent background, clear and save by name. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * ARGB values that pick() compares exactly against each swatch's background colour.
     */
    static final int RED = 0xFFF44336, BLUE = 0xFF2196F3;
    ActivitySignFinal fin;

    static ActivitySignature open() {
        return Robolectric.buildActivity(ActivitySignature.class).setup().get();
    }

    /**
     * The picker dialog's custom view holds the swatch grid as its first child; each swatch of the
     * matching colour is clicked, and nothing is clicked if none matches.
     */
    static void pick(ActivitySignature a, int button, int color) {
        a.findViewById(button).performClick();
        ViewGroup grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ColorDrawable) grid.getChildAt(i).getBackground()).getColor() == color) grid.getChildAt(i).performClick();
        }
    }

    /** A stroke along y = 50 from x = 20 to 220: down, moves, up. */
    static SignaturePad draw(ActivitySignature a) {
        SignaturePad pad = a.findViewById(R.id.signature_pad);
        for (int i = 0; i <= 10; i++) {
            // Event i happens at time 20*i and x = 20 + 20*i: i = 0 is DOWN at x 20, i = 10 is UP
            // at x 220, and the rest are MOVEs.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 20 + 20 * i, 50, 0));
        }
        return pad;
    }

    /** Saves the pad and returns the bitmap ActivitySignFinal shows. */
    Bitmap save(ActivitySignature a) {
        a.findViewById(R.id.btn_save).performClick();
        // ActivitySignFinal is built from the intent the save button started and kept in fin for
        // name().
        fin = Robolectric.buildActivity(ActivitySignFinal.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        return ((BitmapDrawable) ((ImageView) fin.findViewById(R.id.img_signature)).getDrawable()).getBitmap();
    }

    File name(String name) {
        fin.findViewById(R.id.save_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_bracode_text)).setText(name);
        d.findViewById(R.id.btn_ok).performClick();
        // The returned path is where a save under that name would land; callers check exists() or
        // read the file.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signature/" + name + ".png");
    }

    static Bitmap png(File f) throws Exception {
        return BitmapFactory.decodeStream(new FileInputStream(f));
    }

    /** The pixel has the colour, give or take blending. */
    static void px(int color, Bitmap b, int y) {
        // Compares the four bytes of the ARGB value at shifts 0, 8, 16 and 24, each within 2. x
        // 120 lies on the stroke, which runs from x 20 to 220.
        for (int s = 0; s < 32; s += 8) assertEquals(color >>> s & 255, b.getPixel(120, y) >>> s & 255, 2);
    }

    @Test
    public void pickedColoursAreShownSavedAndAppliedOnReopen() throws Exception {
        ActivitySignature a = open();
        pick(a, R.id.btn_pen_color, RED);
        pick(a, R.id.btn_back_color, BLUE);
        draw(a);
        Bitmap shown = save(a);
        // Row 50 lies on the stroke and shows the pen colour; row 5 lies above it and shows the
        // background.
        px(RED, shown, 50);
        px(BLUE, shown, 5);
        // An empty name writes no file.
        assertFalse(name("").exists());
        assertEquals("Please enter file name.", ShadowToast.getTextOfLatestToast());
        Bitmap png = png(name("sig1"));
        px(RED, png, 50);
        px(BLUE, png, 5);
        assertTrue(fin.isFinishing());

        // A new screen with no picks still draws red on blue, so the picked colours were
        // remembered.
        ActivitySignature again = open();
        draw(again);
        shown = save(again);
        px(RED, shown, 50);
        px(BLUE, shown, 5);
    }

    @Test
    public void transparentBackgroundIsSavedClearAndNotKeptOnReopen() throws Exception {
        ActivitySignature a = open();
        a.findViewById(R.id.btn_transparent).performClick();
        SignaturePad pad = draw(a);
        assertFalse(pad.isEmpty());
        // Clear empties the pad before the stroke that is actually saved.
        a.findViewById(R.id.btn_clear).performClick();
        assertTrue(pad.isEmpty());
        draw(a);
        save(a);
        Bitmap png = png(name("sig2"));
        // The saved PNG keeps a transparent background under a black stroke.
        px(Color.BLACK, png, 50);
        px(Color.TRANSPARENT, png, 5);

        // On reopening the background falls back to white, so transparency is not kept.
        ActivitySignature again = open();
        draw(again);
        px(Color.WHITE, save(again), 5);
        // A name containing a slash cannot be saved, so no file exists and the failure toast
        // shows.
        assertFalse(name("12/2026").exists());
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }
}
