/*
 * Robolectric tests for the home screen. Each home button goes through Dexter, so press() answers
 * the permission screen Dexter starts, either granting everything or everything except the camera.
 * The tests then tap options in the latest dialog and check which activity was started. Dexter's
 * static instance is reset by reflection before each test, so a request left over from an earlier
 * test does not carry over.
 */
package com.quavivel.documentscanner.AppContent;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.quavivel.documentscanner.R;
import com.scanlibrary.MyCreation_Activity;
import com.scanlibrary.PDF_Creation_activity;
import com.scanlibrary.ScanActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's ad, its four buttons (through Dexter) and their choosers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityHome home;

    @Before
    public void setUp() throws Exception {
        // Clearing Dexter's private static instance field gives each test a fresh state.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Idles the main looper, so work posted during setup has run before a test looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int button) {
        press(button, true);
    }

    /** Taps a home button; when Dexter asks, grants through DexterActivity (the camera only if asked to). */
    private void press(int button, boolean camera) {
        home.findViewById(button).performClick();
        // Null means Dexter started no permission screen, and the grant step is skipped.
        Intent asked = shadowOf(app).getNextStartedActivity();
        if (asked != null) {
            assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
            DexterActivity d = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
            ShadowActivity.PermissionsRequest req = shadowOf(d).getLastRequestedPermission();
            // Clears whatever was started while DexterActivity was set up, so the next started
            // activity a test reads is the one the home screen opens.
            shadowOf(app).clearNextStartedActivities();
            int[] results = new int[req.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                // A permission is granted unless it is CAMERA and camera is false; e.g. a request
                // for [CAMERA, X] with camera false yields [DENIED, GRANTED].
                boolean granted = camera || !req.requestedPermissions[i].equals(Manifest.permission.CAMERA);
                results[i] = granted ? PERMISSION_GRANTED : PERMISSION_DENIED;
                // The grant is also recorded on the application, so later permission checks see it
                // as well as the results array.
                if (granted) shadowOf(app).grantPermissions(req.requestedPermissions[i]);
            }
            // Handing the results to DexterActivity completes the request Dexter started.
            d.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        }
        // Idles afterwards, so anything posted to the main thread by the click or by Dexter, such
        // as showing a chooser, has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an option of the open dialog and checks the screen it starts. */
    private Dialog choose(int option, Class<?> screen) {
        // Uses the most recently shown dialog, so callers must have just opened the chooser.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertStarted(screen);
        return dialog;
    }

    private void assertStarted(Class<?> screen) {
        // getNextStartedActivity takes from a queue, so each call checks a different started
        // activity; if none was started it returns null and the test fails.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdFillsHomeAndQrChooserOpensGeneratorOrScanner() {
        // The native ad is a UnifiedNativeAdView placed first in ad_unit_start, and the middle
        // container takes the ad_bg colour.
        assertTrue(((LinearLayout) home.findViewById(R.id.ad_unit_start)).getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(home.getColor(R.color.ad_bg), ((ColorDrawable) home.findViewById(R.id.middleContainer).getBackground()).getColor());
        press(R.id.scanDocumentButton);
        // Each option closes its dialog after starting its screen, so the button is pressed again
        // before the second option.
        assertFalse(choose(R.id.qr_generator, ActivityQRGenerator.class).isShowing());
        press(R.id.scanDocumentButton);
        assertFalse(choose(R.id.qr_scanner, ActivityQRCode.class).isShowing());
    }

    @Test
    public void barcodeChooserOpensGeneratorOrScanner() {
        press(R.id.generateButton);
        // The dialog is not reopened here: both options are tapped on the same latest dialog, and
        // each starts its own screen.
        choose(R.id.document, ActivityBarcodeGenerator.class);
        choose(R.id.barcode, ActivityBarcode.class);
    }

    @Test
    public void documentDialogOpensScannerForCameraOrGalleryAndTheLists() {
        press(R.id.historyButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] options = {R.id.camera, R.id.gallery};
        // Camera and gallery start ScanActivity for a result with request code 99, and
        // selectContent is 4 + i, so camera gives 4 and gallery gives 5.
        for (int i = 0; i < 2; i++) {
            dialog.findViewById(options[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(4 + i, started.intent.getIntExtra("selectContent", 0));
            assertEquals(99, started.requestCode);
        }
        // The two list options are tapped on the same dialog after the scanner options.
        choose(R.id.myCreation, MyCreation_Activity.class);
        choose(R.id.pdfCreation, PDF_Creation_activity.class);
    }

    /** With the camera denied, each chooser leaves out its camera choice and keeps the others. */
    @Test
    public void deniedCameraLeavesOutOnlyTheCameraChoices() {
        // Each row holds a home button, the camera option that must be hidden, and the other
        // option that must stay visible.
        int[][] choosers = {{R.id.scanDocumentButton, R.id.qr_scanner, R.id.qr_generator},
                {R.id.generateButton, R.id.barcode, R.id.document}, {R.id.historyButton, R.id.camera, R.id.gallery}};
        for (int[] chooser : choosers) {
            press(chooser[0], false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.GONE, dialog.findViewById(chooser[1]).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(chooser[2]).getVisibility());
        }
    }

    @Test
    public void signatureButtonOpensSignatureScreen() {
        // The settingsButton id opens ActivitySignature.
        press(R.id.settingsButton);
        assertStarted(ActivitySignature.class);
    }
}
