/*
 * Runs the QR generator screen and supplies static QR helpers that ActivityQRFinal also calls.
 * onCreate shows a loading dialog, schedules DismissGeneratorDialogTask, starts an interstitial
 * and a native ad load, then gives the generate and save buttons to listener classes.
 * generateQrBitmap encodes text at 400 by 400 pixels, and saveJpeg writes a bitmap to shared
 * Pictures storage and triggers a media scan. saveQrAndExit captures what the ImageView currently
 * shows rather than encoding the text again.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.DismissGeneratorDialogTask;
import app.documentscanner.listeners.GenerateQrClickListener;
import app.documentscanner.listeners.GeneratorAnimatedClickListener;
import app.documentscanner.listeners.QrGeneratorAdListener;
import app.documentscanner.listeners.QrGeneratorAdLoadFailListener;
import app.documentscanner.listeners.QrGeneratorCloseCallback;
import app.documentscanner.listeners.QrGeneratorNativeAdListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nativeads.UnifiedNativeAd;

/**
 * QR generator screen: turns the typed text into a QR code and saves the shown image as a JPEG.
 */
public class ActivityQRGenerator extends AppCompatActivity {
    /**
     * Its text is also the file name in saveQrAndExit, used without changes.
     */
    public EditText contentInput;
    public ImageView qrImageView;
    public View adContainer;
    public InterstitialAd interstitialAd;
    /**
     * getLoadingDialog and getInterstitialAd expose this and interstitialAd to listener classes in
     * another package.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_generator);
        loadingDialog = new ProgressDialog(this, R.style.CustomProgressTheme);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // A Handler made here uses the main thread's looper, so the task runs on the UI thread
        // 5000 ms later whether or not an ad has arrived.
        new Handler().postDelayed(new DismissGeneratorDialogTask(this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        interstitialAd.setAdListener(new QrGeneratorAdListener(this));
        interstitialAd.loadAd();
        ActivitySignature.loadNativeAd(this, new QrGeneratorNativeAdListener(this, findViewById(R.id.ad_unit_start)), new QrGeneratorAdLoadFailListener(this));
        contentInput = findViewById(R.id.qr_content_input);
        qrImageView = findViewById(R.id.qr_image);
        adContainer = findViewById(R.id.banner_container);
        findViewById(R.id.qr_generate_button).setOnClickListener(new GenerateQrClickListener(this));
        findViewById(R.id.qr_save_button).setOnClickListener(new GeneratorAnimatedClickListener(this));
    }

    /**
     * Black-on-white QR code of the text, or null when it cannot be encoded.
     */
    public static Bitmap generateQrBitmap(Activity activity, String text) {
        try {
            // On WriterException the caller gets null; ImageView.setImageBitmap(null) then shows
            // no image rather than failing.
            return ActivityBarcodeGenerator.encodeBarcode(text, BarcodeFormat.QR_CODE, 400, 400);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the shown image as "<typed text>.jpg" in Pictures/QR Generator, then leaves the screen.
     */
    public static void saveQrAndExit(ActivityQRGenerator activity) {
        saveJpeg(activity, ActivityBarcodeGenerator.captureViewBitmap(activity.qrImageView), activity.contentInput.getText().toString() + ".jpg");
        // saveJpeg returns nothing, so the screen closes even after a failed write.
        activity.onBackPressed();
    }

    /**
     * Writes the bitmap into Pictures/QR Generator and asks the media scanner to index it; a failed
     * write is told to the user.
     */
    public static void saveJpeg(Activity activity, Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Generator");
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the folder is still missing, FileOutputStream
            // throws and the catch below reports it.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the stream on both paths; an existing file of the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG stores no alpha channel; 100 is the top quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            Toast.makeText(activity, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            // Returning here skips the scan broadcast, so a failed file is never indexed.
            return;
        }
        // Asks the media scanner to index the new file so gallery apps list it.
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
    }

    public static ProgressDialog getLoadingDialog(ActivityQRGenerator activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityQRGenerator activity) {
        return activity.interstitialAd;
    }

    /**
     * Fills the native ad view as the barcode screen does.
     */
    public static void populateNativeAd(ActivityQRGenerator activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // QrGeneratorCloseCallback receives the ad video's lifecycle events.
        ActivitySignature.populateNativeAd(nativeAd, adView, new QrGeneratorCloseCallback(activity));
    }
}
