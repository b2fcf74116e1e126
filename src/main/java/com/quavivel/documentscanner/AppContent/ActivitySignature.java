package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.ScannerApp;
import app.documentscanner.listeners.SignatureAdListener;
import app.documentscanner.listeners.SignatureAdLoadFailListener;
import app.documentscanner.listeners.SignatureAnimClickListener;
import app.documentscanner.listeners.SignatureBackColorListener;
import app.documentscanner.listeners.SignatureBackgroundClickListener;
import app.documentscanner.listeners.SignatureClearClickListener;
import app.documentscanner.listeners.SignatureCloseCallback;
import app.documentscanner.listeners.SignatureDeleteClickListener;
import app.documentscanner.listeners.SignatureNativeAdListener;
import app.documentscanner.listeners.SignaturePenColorListener;
import app.documentscanner.listeners.SignatureSaveClickListener;

import Sa.d_2;
import Sa.k_2;
import Sa.l_2;

import Ua.c_2;
import Ua.j_2;

import W.Q_2;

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
import android.widget.LinearLayout;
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

import nativeads.NativeAd2;

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.r_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * Signature pad screen: pen and background colour pickers, transparent background, clear and
 * save. Saving hands the drawn bitmap to ActivitySignFinal.
 */
public class ActivitySignature extends AppCompatActivity {
    public SignaturePad signaturePad;
    public Animation fadeAnimation;
    public String signatureFileName;
    public File outputFile;
    public InterstitialAd interstitialAd;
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
        LinearLayout adContainer = findViewById(R.id.fl_adplaceholder);
        loadNativeAd(this, new SignatureNativeAdListener(this, adContainer), new SignatureAdLoadFailListener(this));
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.mix_anim);
        signaturePad = findViewById(R.id.signature_pad);
        // The colours last picked are applied again; the pad opens with a solid background.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        signaturePad.setPenColor(prefs.getInt("T_COLOR", Color.BLACK));
        signaturePad.setBackgroundColor(prefs.getInt("B_COLOR", Color.WHITE));
        ScannerApp.hasPendingResult = false;
        findViewById(R.id.btn_back_color).setOnClickListener(new SignatureAnimClickListener(this));
        findViewById(R.id.btn_transparent).setOnClickListener(new SignatureBackgroundClickListener(this));
        findViewById(R.id.btn_pen_color).setOnClickListener(new SignatureClearClickListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new SignatureDeleteClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SignatureSaveClickListener(this));
    }

    public void showBackgroundColorPicker() {
        new ColorPickerDialog(this, new SignatureBackColorListener(this)).show();
    }

    public void showTextColorPicker() {
        new ColorPickerDialog(this, new SignaturePenColorListener(this)).show();
    }

    public static SignaturePad getSignaturePad(ActivitySignature activity) {
        return activity.signaturePad;
    }

    public static ProgressDialog getLoadingDialog(ActivitySignature activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivitySignature activity) {
        return activity.interstitialAd;
    }

    public static void populateNativeAdViewFor(ActivitySignature activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        populateNativeAd(nativeAd, adView, new SignatureCloseCallback(activity));
    }

    /**
     * Fills the native ad view as the barcode screen does; also used by ActivitySignFinal and the QR screens.
     */
    public static void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView, AdCallbacks.AdCloseCallback closeCallback) {
        k_2 vc = nativeAd.h();
        vc.a(closeCallback);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((r_2) ((qa_2) nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        qa_2 nativeAdmob = (qa_2) nativeAd;
        if (nativeAdmob.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdmob.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating((nativeAd.f()).floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads one native ad for the given activity; also used by ActivitySignFinal and the QR screens. Each builder
     * step is guarded separately.
     */
    public static void loadNativeAd(Activity activity, NativeAd2.NativeAdLoadedListener listener, AdLoadListener failListener) {
        Q_2.a((Object) activity, (Object) "context cannot be null");
        BY nativeAdBuilder = uY.a.c.a(activity, activity.getString(R.string.admob_native_ad_id), new ud());
        try {
            nativeAdBuilder.a(new za_2(listener));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }
        l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.e = videoOptions;
        c_2 nativeAdOptions = optionsBuilder.a();
        try {
            nativeAdBuilder.a(new i_2(nativeAdOptions));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }
        try {
            nativeAdBuilder.a(new YX(failListener));
        } catch (RemoteException e) {
            Q_2.d("Failed to set AdListener.", e);
        }
        Sa.c_2 adLoader = null;
        try {
            adLoader = new Sa.c_2(activity, nativeAdBuilder.oa());
        } catch (RemoteException e) {
            Q_2.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }
    }

    /**
     * Draws the view, background included, as the barcode screen does.
     */
    public static Bitmap captureViewBitmap(View view) {
        return ActivityBarcodeGenerator.captureViewBitmap(view);
    }
}
