package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.AnimatedSaveClickListener;
import app.documentscanner.listeners.CloseDialogClickListener;
import app.documentscanner.listeners.QrFinalAdFailureListener;
import app.documentscanner.listeners.QrFinalNativeAdLoader;
import app.documentscanner.listeners.QrFinalVideoCallback;
import app.documentscanner.listeners.SaveFileClickListener;
import app.documentscanner.listeners.ScannerApp;

import nativeads.UnifiedNativeAd;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the last scanned QR text and its QR image, hosts a native ad and saves the image as a
 * JPEG under a name the user types.
 */
public class ActivityQRFinal extends AppCompatActivity {
    public TextView qrText;
    public ImageView qrImage;
    public ImageView saveIcon;
    public Dialog filenameDialog;
    public EditText filenameInput;

    /**
     * Saves the pixels shown in qrImage as ScannerApp.fileName + ".jpg", then closes the screen.
     */
    public static void saveQrAndExit(ActivityQRFinal activity) {
        ActivityQRGenerator.saveJpeg(activity, ActivityBarcodeGenerator.captureViewBitmap(activity.qrImage), ScannerApp.fileName + ".jpg");
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qr_final);
        ActivitySignature.loadNativeAd(this, new QrFinalNativeAdLoader(this, findViewById(R.id.fl_adplaceholder)), new QrFinalAdFailureListener(this));
        qrText = findViewById(R.id.qr_text_view);
        qrImage = findViewById(R.id.qr_image);
        saveIcon = findViewById(R.id.save_btn);
        qrText.setText(ScannerApp.qrResult);
        qrImage.setImageBitmap(ActivityQRGenerator.generateQrBitmap(this, ScannerApp.qrResult));
        saveIcon.setOnClickListener(new AnimatedSaveClickListener(this));
    }

    /**
     * Builds a new name dialog with an empty field on each call.
     */
    public void showFilenameDialog() {
        filenameDialog = new Dialog(this, R.style.Theme_Translucent_NoTitleBar);
        filenameDialog.setContentView(R.layout.bracode_edit_dialog);
        filenameInput = filenameDialog.findViewById(R.id.edt_bracode_text);
        filenameInput.setText("");
        filenameDialog.findViewById(R.id.btn_cancel).setOnClickListener(new CloseDialogClickListener(this));
        filenameDialog.findViewById(R.id.btn_ok).setOnClickListener(new SaveFileClickListener(this));
        filenameDialog.show();
    }

    /**
     * Fills the native ad view as the barcode result screen does.
     */
    public static void populateNativeAd(ActivityQRFinal activity, UnifiedNativeAd unifiedAd, UnifiedNativeAdView nativeAdView) {
        ActivitySignature.populateNativeAd(unifiedAd, nativeAdView, new QrFinalVideoCallback(activity));
    }
}
