/*
 * Runs the signature pad screen and hosts the native ad helpers that the result and QR screens
 * call. onCreate shows a loading dialog, starts an interstitial and a native ad load, restores the
 * pen and background colours last stored in default SharedPreferences, resets
 * ScannerApp.transparentBackground, and gives each of the five buttons a listener class that works
 * through the public fields, picker methods and static accessors. populateNativeAd maps a loaded
 * ad's assets onto a UnifiedNativeAdView; loadNativeAd builds and fires one request whose results
 * go to the passed listeners.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.ScannerApp;
import app.documentscanner.listeners.SignatureAdListener;
import app.documentscanner.listeners.SignatureAdLoadFailListener;
import app.documentscanner.listeners.SignatureBackColorClickListener;
import app.documentscanner.listeners.SignatureBackColorListener;
import app.documentscanner.listeners.SignatureTransparentClickListener;
import app.documentscanner.listeners.SignaturePenColorClickListener;
import app.documentscanner.listeners.SignatureCloseCallback;
import app.documentscanner.listeners.SignatureClearClickListener;
import app.documentscanner.listeners.SignatureNativeAdListener;
import app.documentscanner.listeners.SignaturePenColorListener;
import app.documentscanner.listeners.SignatureSaveClickListener;

import ads.AdCallbacks;
import ads.AdLoadListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import colorpicker.ColorPickerDialog;

import java.io.File;

import nativeads.UnifiedNativeAd;

import adloader.AdListenerAdapter;
import adloader.AdLoaderService;
import adloader.AdSettings;
import adloader.AdsProvider;
import adloader.NativeAdData;
import adloader.NativeAdLoadedListenerAdapter;
import adloader.NativeAdOptionsAdapter;
import adloader.NativeImage;
import ads.AdLoader;
import ads.AdRequest;
import ads.VideoController;
import ads.VideoOptions;
import nativeads.NativeAdOptions;
import util.AdsUtils;

/**
 * Signature pad screen: pen and background colour pickers, transparent background, clear and
 * save. Saving hands the drawn bitmap to ActivitySignFinal.
 */
public class ActivitySignature extends AppCompatActivity {
    public SignaturePad signaturePad;
    /**
     * Loaded once in onCreate; the colour and transparent listeners start this one instance on
     * whichever view was tapped.
     */
    public Animation fadeAnimation;
    public String signatureFileName;
    public File outputFile;
    public InterstitialAd interstitialAd;
    /**
     * Shown in onCreate; getLoadingDialog lets the listener classes reach it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        loadingDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        interstitialAd.setAdListener(new SignatureAdListener(this));
        interstitialAd.loadAd();
        loadNativeAd(this, new SignatureNativeAdListener(this, findViewById(R.id.fl_adplaceholder)), new SignatureAdLoadFailListener(this));
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.mix_anim);
        signaturePad = findViewById(R.id.signature_pad);
        // The colours last picked are applied again; the pad opens with a solid background.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing stored yet, the pad starts with a black pen on white; T_COLOR and B_COLOR
        // hold colour ints.
        signaturePad.setPenColor(prefs.getInt("T_COLOR", Color.BLACK));
        signaturePad.setBackgroundColor(prefs.getInt("B_COLOR", Color.WHITE));
        // The flag is static in ScannerApp and outlives this activity, so it is cleared here to
        // keep a transparent choice from an earlier visit from carrying over.
        ScannerApp.transparentBackground = false;
        findViewById(R.id.btn_back_color).setOnClickListener(new SignatureBackColorClickListener(this));
        findViewById(R.id.btn_transparent).setOnClickListener(new SignatureTransparentClickListener(this));
        findViewById(R.id.btn_pen_color).setOnClickListener(new SignaturePenColorClickListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new SignatureClearClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SignatureSaveClickListener(this));
    }

    public void showBackgroundColorPicker() {
        // The picked colour is delivered to SignatureBackColorListener, not returned here.
        new ColorPickerDialog(this, new SignatureBackColorListener(this)).show();
    }

    public void showPenColorPicker() {
        new ColorPickerDialog(this, new SignaturePenColorListener(this)).show();
    }

    /**
     * Static accessors let the listener classes in another package read these fields.
     */
    public static SignaturePad getSignaturePad(ActivitySignature activity) {
        return activity.signaturePad;
    }

    public static ProgressDialog getLoadingDialog(ActivitySignature activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivitySignature activity) {
        return activity.interstitialAd;
    }

    public static void populateNativeAdViewFor(ActivitySignature activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        populateNativeAd(nativeAd, adView, new SignatureCloseCallback(activity));
    }

    /**
     * Fills the native ad view as the barcode screen does; also used by ActivitySignFinal and the QR screens.
     */
    public static void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, AdCallbacks.AdCloseCallback closeCallback) {
        VideoController videoController = nativeAd.getVideoController();
        // closeCallback receives the video's lifecycle events; each screen passes its own.
        videoController.setLifecycleCallbacks(closeCallback);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // With video, MediaView shows it and the static image is removed from layout; without, the
        // image view takes its place and MediaView is hidden.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Needs at least one image when there is no video: get(0) on an empty list throws, and
            // nativeAd must really be a NativeAdData or the cast throws.
            mainImageView.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }
        // Each asset view is registered with the ad view before any is filled, so the getters
        // below return these same views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAdData nativeAdmob = (NativeAdData) nativeAd;
        // A missing icon uses GONE and frees its space, while price, store, rating and advertiser
        // use INVISIBLE, which keeps their space so the layout does not shift.
        if (nativeAdmob.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdmob.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // floatValue is called only after this null check, so a missing rating never throws here.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating((nativeAd.getStarRating()).floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached last, once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads one native ad for the given activity; also used by ActivitySignFinal and the QR screens. Each builder
     * step is guarded separately.
     */
    public static void loadNativeAd(Activity activity, UnifiedNativeAd.NativeAdLoadedListener listener, AdLoadListener failListener) {
        AdsUtils.checkNotNull(activity, "context cannot be null");
        // A new builder per call, for the ad unit id in admob_native_ad_id.
        AdLoaderService nativeAdBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(activity, activity.getString(R.string.admob_native_ad_id), new AdSettings());
        // Each builder step has its own try, so a RemoteException in one is logged and the rest
        // still run.
        try {
            nativeAdBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(listener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        // Default video options, set straight on the builder's field.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            nativeAdBuilder.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        try {
            nativeAdBuilder.setAdListener(new AdListenerAdapter(failListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        // Stays null if createLoader throws; then no request is sent.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(activity, nativeAdBuilder.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Draws the view, background included, as the barcode screen does.
     */
    public static Bitmap captureViewBitmap(View view) {
        // Delegates so callers that only know this class get the same capture.
        return ActivityBarcodeGenerator.captureViewBitmap(view);
    }
}
