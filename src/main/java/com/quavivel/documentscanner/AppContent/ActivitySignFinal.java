/*
 * Shows the bitmap held in ScannerApp.capturedBitmap and saves it on request. The save icon goes
 * to SignFinalAnimClickListener, showNameDialog wires the dialog's buttons to listener classes,
 * and saveAndExit reads both ScannerApp.capturedBitmap and ScannerApp.fileName, so both static
 * fields must be set before it runs. A native ad is loaded into fl_adplaceholder alongside the
 * image.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.ScannerApp;
import app.documentscanner.listeners.SignFinalAdLoadFailListener;
import app.documentscanner.listeners.SignFinalAnimClickListener;
import app.documentscanner.listeners.SignFinalCloseCallback;
import app.documentscanner.listeners.SignFinalDismissClickListener;
import app.documentscanner.listeners.SignFinalNativeAdListener;
import app.documentscanner.listeners.SignFinalSaveClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nativeads.UnifiedNativeAd;

/**
 * Shows the captured signature and saves it as a PNG under a name the user types.
 */
public class ActivitySignFinal extends AppCompatActivity {
    public ImageView signatureImage;
    public ImageView saveIcon;
    /**
     * Replaced by a new Dialog on each showNameDialog call; nameInput is rebound along with it.
     */
    public Dialog nameDialog;
    public EditText nameInput;

    /**
     * Writes ScannerApp.capturedBitmap as "Pictures/Signature/<ScannerApp.fileName>.png" (PNG keeps
     * a transparent background), then leaves the screen.
     */
    public static void saveAndExit(ActivitySignFinal activity) {
        // Built by string concatenation as the Pictures path plus "/Signature"; mkdirs creates any
        // missing parent folders too.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Signature");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, ScannerApp.fileName + ".png");
        // The stream closes on both paths; a file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ScannerApp.capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The scan broadcast sits inside the try, after compress, so a write that throws is
            // not indexed.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            Toast.makeText(activity, "Image could not be saved.", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the write worked, so a failure shows only as the toast.
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_final);
        ActivitySignature.loadNativeAd(this, new SignFinalNativeAdListener(this, findViewById(R.id.fl_adplaceholder)), new SignFinalAdLoadFailListener(this));
        signatureImage = findViewById(R.id.img_signature);
        saveIcon = findViewById(R.id.save_btn);
        // Shown as is; the saved file is written from this same bitmap, not captured from the
        // view.
        signatureImage.setImageBitmap(ScannerApp.capturedBitmap);
        saveIcon.setOnClickListener(new SignFinalAnimClickListener(this));
    }

    public static void populateNativeAdViewFor(ActivitySignFinal activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // SignFinalCloseCallback receives the ad video's lifecycle events.
        ActivitySignature.populateNativeAd(nativeAd, adView, new SignFinalCloseCallback(activity));
    }

    /**
     * Builds a new name dialog with an empty field on each call; the listeners save or dismiss.
     */
    public void showNameDialog() {
        nameDialog = new Dialog(this, R.style.Theme_Translucent_NoTitleBar);
        nameDialog.setContentView(R.layout.bracode_edit_dialog);
        nameInput = nameDialog.findViewById(R.id.edt_bracode_text);
        nameInput.setText("");
        nameDialog.findViewById(R.id.btn_cancel).setOnClickListener(new SignFinalDismissClickListener(this));
        nameDialog.findViewById(R.id.btn_ok).setOnClickListener(new SignFinalSaveClickListener(this));
        nameDialog.show();
    }
}
