package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.DismissGeneratorDialogTask;
import app.documentscanner.listeners.GenerateQrClickListener;
import app.documentscanner.listeners.GeneratorAnimatedClickListener;
import app.documentscanner.listeners.QrGeneratorAdListener;
import app.documentscanner.listeners.QrGeneratorAdLoadFailListener;
import app.documentscanner.listeners.QrGeneratorCloseCallback;
import app.documentscanner.listeners.QrGeneratorNativeAdListener;

import Sa.d_2;
import Sa.k_2;
import Sa.l_2;

import Ua.j_2;

import W.Q_2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * QR generator screen: turns the typed text into a QR code and saves the shown image as a JPEG.
 */
public class ActivityQRGenerator extends AppCompatActivity {
    public EditText contentInput;
    public ImageView qrImageView;
    public View adContainer;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_generator);
        loadingDialog = new ProgressDialog(this, R.style.CustomProgressTheme);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        new Handler().postDelayed(new DismissGeneratorDialogTask(this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        interstitialAd.setAdListener(new QrGeneratorAdListener(this));
        interstitialAd.loadAd();
        loadNativeAd((LinearLayout) findViewById(R.id.ad_unit_start));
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
        activity.onBackPressed();
    }

    /**
     * Writes the bitmap into Pictures/QR Generator and asks the media scanner to index it.
     */
    public static void saveJpeg(Activity activity, Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Generator");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
    }

    public static ProgressDialog getLoadingDialog(ActivityQRGenerator activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityQRGenerator activity) {
        return activity.interstitialAd;
    }

    /**
     * Fills the native ad view; assets the ad lacks are hidden.
     */
    public static void populateNativeAd(ActivityQRGenerator activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        k_2 vc = nativeAd.h();
        vc.a(new QrGeneratorCloseCallback(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((wb.r_2) ((qa_2) nativeAd).b.get(0)).b);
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
        setTextOrHide(adView.getPriceView(), nativeAd.e());
        setTextOrHide(adView.getStoreView(), nativeAd.g());
        setTextOrHide(adView.getAdvertiserView(), nativeAd.a());
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows the text in the view, or makes the view INVISIBLE (keeping its space) when it is null.
     */
    public static void setTextOrHide(View view, CharSequence text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        if (text != null) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Same builder steps as the barcode generator; a RemoteException in one step is logged and the
     * remaining steps still run.
     */
    public void loadNativeAd(LinearLayout container) {
        Q_2.a((Object) this, (Object) "context cannot be null");
        BY nativeAdBuilder = uY.a.c.a(this, getString(R.string.admob_native_ad_id), new ud());
        try {
            nativeAdBuilder.a(new za_2(new QrGeneratorNativeAdListener(this, container)));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }
        Ua.c_2.a_2 optionsBuilder = new Ua.c_2.a_2();
        optionsBuilder.e = new l_2.a_2().a();
        try {
            nativeAdBuilder.a(new i_2(optionsBuilder.a()));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }
        try {
            nativeAdBuilder.a(new YX(new QrGeneratorAdLoadFailListener(this)));
        } catch (RemoteException e) {
            Q_2.d("Failed to set AdListener.", e);
        }
        try {
            new Sa.c_2(this, nativeAdBuilder.oa()).a(new d_2.a_2().a());
        } catch (RemoteException e) {
            Q_2.c("Failed to build AdLoader.", e);
        }
    }
}
