/*
 * Runs a live barcode scanner screen. onCreate shows a "Loading Ads.." progress dialog, which a
 * posted task dismisses after 5000 ms while a full-screen ad loads. It then wires a camera source
 * whose frame processor feeds a barcode detector. The surface callback and the detector's result
 * listener each receive this activity. The static accessors below expose its surface, camera,
 * result view, scan state, dialog and ad by activity reference. The camera and detector are
 * created in onCreate and released in onDestroy.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.DismissBarcodeDialogTask;
import app.documentscanner.listeners.BarcodeAdListener;

import detection.DetectorOptions;
import detection.DetectorFactory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import camera.CameraSource;
import barcode.BarcodeDetector;

import app.documentscanner.listeners.BarcodeSurfaceCallback;
import app.documentscanner.listeners.BarcodeScanResultListener;

public class ActivityBarcode extends AppCompatActivity {

    public SurfaceView surfaceView;
    public CameraSource cameraSource;
    public TextView resultView;
    public int scanState;
    public BarcodeDetector detector;

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    /**
     * Closes the screen and swaps in the reverse enter and leave animation pair for the exit
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.animation_enter_reverse, R.anim.animation_leave_reverse);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        this.progressDialog = new ProgressDialog(this, R.style.CustomProgressTheme);
        this.progressDialog.setMessage("Loading Ads..");
        this.progressDialog.show();
        // The dialog is dismissed on a fixed timer, whether or not the ad has finished loading by
        // then.
        new Handler().postDelayed(new DismissBarcodeDialogTask(this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        interstitialAd.setAdListener(new BarcodeAdListener(this));
        interstitialAd.loadAd();

        surfaceView = findViewById(R.id.surface_view);
        // Scan state starts at 0 each time the screen is created; setScanState below is the only
        // writer shown here.
        scanState = 0;
        resultView = findViewById(R.id.result);

        DetectorOptions barcodeDetectorOptions = new DetectorOptions();
        barcodeDetectorOptions.barcodeFormats = 0;
        DetectorFactory barcodeDetectorFactory = new DetectorFactory(this, barcodeDetectorOptions);
        detector = new BarcodeDetector(barcodeDetectorFactory);

        CameraSource source = new CameraSource();
        // The camera source is stored and the callbacks attached only when a detector exists;
        // otherwise onCreate throws IllegalArgumentException and cameraSource stays null.
        if (detector != null) {
            source.context = this;
            // Requests a 640x480 preview. FrameProcessor hands each frame to the detector.
            source.previewWidth = 640;
            source.previewHeight = 480;
            source.autoFocus = true;
            source.processor = source.new FrameProcessor(detector);
            this.cameraSource = source;
            // Both listeners are given the activity itself rather than single fields, so they
            // reach its state through the static accessors or public fields.
            surfaceView.getHolder().addCallback(new BarcodeSurfaceCallback(this));
            this.detector.setProcessor(new BarcodeScanResultListener(this));
            return;
        }
        throw new IllegalArgumentException("No detector supplied.");
    }

    /**
     * Stores the new state and returns it, so a caller can assign and use the value in one
     * expression.
     */
    public static int setScanState(ActivityBarcode activityBarcode, int state) {
        activityBarcode.scanState = state;
        return state;
    }

    public static SurfaceView getSurfaceView(ActivityBarcode activityBarcode) {
        return activityBarcode.surfaceView;
    }

    public static CameraSource getCameraSource(ActivityBarcode activityBarcode) {
        return activityBarcode.cameraSource;
    }

    public static TextView getResultView(ActivityBarcode activityBarcode) {
        return activityBarcode.resultView;
    }

    public static int getScanState(ActivityBarcode activityBarcode) {
        return activityBarcode.scanState;
    }

    public static ProgressDialog getProgressDialog(ActivityBarcode activityBarcode) {
        return activityBarcode.progressDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityBarcode activityBarcode) {
        return activityBarcode.interstitialAd;
    }

    /**
     * The camera is released before the detector that its frame processor feeds; both fields are
     * set in onCreate, which must have completed for these calls to succeed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cameraSource.release();
        this.detector.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button is handled like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
