package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.AnimatedSaveClickListener;
import app.documentscanner.listeners.CloseDialogClickListener;
import app.documentscanner.listeners.QrFinalAdFailureListener;
import app.documentscanner.listeners.QrFinalNativeAdLoader;
import app.documentscanner.listeners.QrFinalVideoCallback;
import app.documentscanner.listeners.SaveFileClickListener;
import app.documentscanner.listeners.ScannerApp;

import ads.AdLoader;
import ads.AdRequest;
import ads.VideoController;
import ads.VideoOptions;

import adloader.AdListenerAdapter;
import adloader.AdLoaderService;
import adloader.AdSettings;
import adloader.AdsProvider;
import adloader.NativeAdData;
import adloader.NativeAdLoadedListenerAdapter;
import adloader.NativeAdOptionsAdapter;
import adloader.NativeImage;

import nativeads.NativeAdOptions;
import nativeads.NativeAd2;

import util.AdsUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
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
        loadNativeAd((LinearLayout) findViewById(R.id.fl_adplaceholder));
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
     * Binds each ad asset to its view and hides the views whose asset is absent.
     */
    public static void populateNativeAd(ActivityQRFinal activity, NativeAd2 unifiedAd, UnifiedNativeAdView nativeAdView) {
        VideoController videoController = unifiedAd.getVideoController();
        videoController.setLifecycleCallbacks(new QrFinalVideoCallback(activity));
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = nativeAdView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((NativeImage) ((NativeAdData) unifiedAd).images.get(0)).drawable);
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(unifiedAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(unifiedAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(unifiedAd.getCallToAction());
        if (((NativeAdData) unifiedAd).icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(((NativeAdData) unifiedAd).icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ActivityQRGenerator.setTextOrHide(nativeAdView.getPriceView(), unifiedAd.getPrice());
        ActivityQRGenerator.setTextOrHide(nativeAdView.getStoreView(), unifiedAd.getStore());
        ActivityQRGenerator.setTextOrHide(nativeAdView.getAdvertiserView(), unifiedAd.getAdvertiser());
        if (unifiedAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(unifiedAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(unifiedAd);
    }

    /**
     * Same builder steps as the barcode result screen; a RemoteException in one step is logged and
     * the remaining steps still run.
     */
    public void loadNativeAd(LinearLayout container) {
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdLoaderService adLoaderService = AdsProvider.instance.loaderFactory.createAdLoaderService(this, getString(R.string.admob_native_ad_id), new AdSettings());
        try {
            adLoaderService.setNativeAdListener(new NativeAdLoadedListenerAdapter(new QrFinalNativeAdLoader(this, container)));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = new VideoOptions.Builder().build();
        try {
            adLoaderService.setNativeAdOptions(new NativeAdOptionsAdapter(optionsBuilder.build()));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        try {
            adLoaderService.setAdListener(new AdListenerAdapter(new QrFinalAdFailureListener(this)));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        try {
            new AdLoader(this, adLoaderService.createLoader()).loadAd(new AdRequest.Builder().build());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
        }
    }
}
