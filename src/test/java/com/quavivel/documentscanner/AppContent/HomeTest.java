package com.quavivel.documentscanner.AppContent;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.quavivel.documentscanner.R;
import com.scanlibrary.MyCreation_Activity;
import com.scanlibrary.PDF_Creation_activity;
import com.scanlibrary.ScanActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J4: the home screen's ad, its four buttons (through Dexter) and their choosers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityHome home;

    @Before
    public void setUp() throws Exception {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a home button; when Dexter asks, grants through DexterActivity. */
    private void press(int button) {
        home.findViewById(button).performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        if (asked != null) {
            assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
            DexterActivity d = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
            ShadowActivity.PermissionsRequest req = shadowOf(d).getLastRequestedPermission();
            shadowOf(app).clearNextStartedActivities();
            int[] results = new int[req.requestedPermissions.length];
            Arrays.fill(results, PERMISSION_GRANTED);
            shadowOf(app).grantPermissions(req.requestedPermissions);
            d.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an option of the open dialog and checks the screen it starts. */
    private Dialog choose(int option, Class<?> screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertStarted(screen);
        return dialog;
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdFillsHomeAndQrChooserOpensGeneratorOrScanner() {
        assertTrue(((LinearLayout) home.findViewById(R.id.ad_unit_start)).getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(home.getColor(R.color.ad_bg), ((ColorDrawable) home.findViewById(R.id.middleContainer).getBackground()).getColor());
        press(R.id.scanDocumentButton);
        assertFalse(choose(R.id.qr_generator, ActivityQRGenerator.class).isShowing());
        press(R.id.scanDocumentButton);
        assertFalse(choose(R.id.qr_scanner, ActivityQRCode.class).isShowing());
    }

    @Test
    public void barcodeChooserOpensGeneratorOrScanner() {
        press(R.id.generateButton);
        choose(R.id.document, ActivityBarcodeGenerator.class);
        choose(R.id.barcode, ActivityBarcode.class);
    }

    @Test
    public void documentDialogOpensScannerForCameraOrGalleryAndTheLists() {
        press(R.id.historyButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] options = {R.id.camera, R.id.gallery};
        for (int i = 0; i < 2; i++) {
            dialog.findViewById(options[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(4 + i, started.intent.getIntExtra("selectContent", 0));
            assertEquals(99, started.requestCode);
        }
        choose(R.id.myCreation, MyCreation_Activity.class);
        choose(R.id.pdfCreation, PDF_Creation_activity.class);
    }

    @Test
    public void signatureButtonOpensSignatureScreen() {
        press(R.id.settingsButton);
        assertStarted(ActivitySignature.class);
    }
}
