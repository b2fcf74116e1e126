/*
 * Scans codes from the camera. onCreate shows a loading dialog, schedules a task 5000 ms later,
 * starts an interstitial load, then builds a barcode detector and a 640x480 autofocus camera
 * source. Frames flow from the camera source through its FrameProcessor to the detector, whose
 * results go to QrScanResultListener, while QrSurfaceCallback receives the preview surface's
 * events. Both listeners get this activity and reach its fields through the static accessors.
 * onDestroy releases the camera source and then the detector.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.DismissQrDialogTask;
import app.documentscanner.listeners.QrAdListener;
import app.documentscanner.listeners.QrScanResultListener;
import app.documentscanner.listeners.QrSurfaceCallback;

import detection.DetectorOptions;
import detection.DetectorFactory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import barcode.BarcodeDetector;
import camera.CameraSource;

public class ActivityQRCode extends AppCompatActivity {
    /**
     * Starts at 0 and is updated through setScanState.
     */
    public int scanState = 0;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    public BarcodeDetector barcodeDetector;
    public CameraSource cameraSource;
    public TextView resultText;
    public SurfaceView previewView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(2130771987, 2130771990);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        this.loadingDialog = new ProgressDialog(this, R.style.CustomProgressTheme);
        this.loadingDialog.setMessage("Loading Ads..");
        this.loadingDialog.show();
        // The task runs 5000 ms later on the thread running onCreate, whether or not the
        // interstitial has loaded.
        new Handler().postDelayed(new DismissQrDialogTask(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        this.interstitialAd.setAdListener(new QrAdListener(this));
        this.interstitialAd.loadAd();
        previewView = findViewById(R.id.surface_view);
        resultText = findViewById(R.id.result_text_view);
        // requested barcode formats
        DetectorOptions detectorOptions = new DetectorOptions();
        detectorOptions.barcodeFormats = 256;
        barcodeDetector = new BarcodeDetector(new DetectorFactory(this, detectorOptions));
        // The camera source's fields are assigned directly before it is stored. FrameProcessor is
        // an inner class of CameraSource, so it is created through source and bound to that
        // instance.
        CameraSource source = new CameraSource();
        if (barcodeDetector == null) {
            throw new IllegalArgumentException("No detector supplied.");
        }
        source.context = this;
        source.previewWidth = 640;
        source.previewHeight = 480;
        source.autoFocus = true;
        source.processor = source.new FrameProcessor(barcodeDetector);
        this.cameraSource = source;
        this.previewView.getHolder().addCallback(new QrSurfaceCallback(this));
        // The result processor is attached last, after the camera source and the surface callback
        // exist.
        barcodeDetector.setProcessor(new QrScanResultListener(this));
    }

    /**
     * Returns the value it stored, so a call can be used inside an expression.
     */
    public static int setScanState(ActivityQRCode qrCodeActivity, int scanState) {
        qrCodeActivity.scanState = scanState;
        return scanState;
    }

    public static SurfaceView getPreviewView(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.previewView;
    }

    public static CameraSource getCameraSource(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.cameraSource;
    }

    public static TextView getResultText(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.resultText;
    }

    public static int getScanState(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.scanState;
    }

    public static ProgressDialog getLoadingDialog(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityQRCode qrCodeActivity) {
        return qrCodeActivity.interstitialAd;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This assumes onCreate completed, because cameraSource and barcodeDetector are set only
        // there.
        this.cameraSource.release();
        this.barcodeDetector.release();
    }
}
