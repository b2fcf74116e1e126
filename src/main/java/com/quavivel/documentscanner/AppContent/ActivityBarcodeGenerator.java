package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.BarcodeGenerateClickListener;
import app.documentscanner.listeners.BarcodeGeneratorAdListener;
import app.documentscanner.listeners.BarcodeGeneratorAdLoadFailListener;
import app.documentscanner.listeners.BarcodeGeneratorClickListener;
import app.documentscanner.listeners.BarcodeGeneratorCloseCallback;
import app.documentscanner.listeners.BarcodeGeneratorDismissTask;
import app.documentscanner.listeners.BarcodeGeneratorNativeAdListener;
import listeners.BarcodeGeneratorShareListener;

import Sa.d_2;
import Sa.k_2;
import Sa.l_2;

import Ua.j_2;

import W.Q_2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * Barcode screen: loads ads, renders into barcodeView and saves or shares that view as a JPEG.
 */
public class ActivityBarcodeGenerator extends AppCompatActivity {
    public ImageView barcodeView;
    public ImageView homeButton;
    public InterstitialAd interstitialAd;
    public EditText fileNameInput;
    public RelativeLayout adContainer ;
    public ProgressDialog loadingDialog;
    public ImageView saveButton;
    public ImageView shareButton;


    /**
     * Saves the rendered view as "<typed name>.jpg" and then leaves the screen. An empty name
     * field gives the file name ".jpg".
     */
    public static void generateBarcode(ActivityBarcodeGenerator activityBarcodeGenerator) {
        activityBarcodeGenerator.saveBitmap(captureViewBitmap(activityBarcodeGenerator.barcodeView), activityBarcodeGenerator.fileNameInput.getText().toString()+".jpg");
        // Set just before onBackPressed so these transitions apply to the exit.
        activityBarcodeGenerator.overridePendingTransition(2130771988, 2130771989);
        activityBarcodeGenerator.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        loadingDialog = new ProgressDialog(this, 2131820746);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        new Handler().postDelayed(new BarcodeGeneratorDismissTask(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(2131755106));
        this.interstitialAd.setAdListener(new BarcodeGeneratorAdListener(this));
        this.interstitialAd.loadAd();
        loadNativeAd((LinearLayout) findViewById(R.id.ad_unit_start));
        barcodeView = findViewById(R.id.barcodeView);
        fileNameInput = findViewById(R.id.fileNameInput);
        adContainer = findViewById(R.id.banner_container);
        homeButton = (ImageView) findViewById(R.id.appHomeButton);
        saveButton = findViewById(R.id.saveBarcodeButton);
        shareButton = findViewById(R.id.shareBarcodeButton);
        // Cleared so every visit starts with an empty file name.
        fileNameInput.setText("");
        saveButton.setOnClickListener(new BarcodeGeneratorClickListener(this));
        shareButton.setOnClickListener(new BarcodeGeneratorShareListener(this));
        homeButton.setOnClickListener(new BarcodeGenerateClickListener(this));


    }

    /**
     * Returns null for null input or when the encoder throws IllegalArgumentException. Exception
     * WriterException is passed on, so callers must handle null as well as WriterException.
     */
    public static Bitmap encodeBarcode(String input, BarcodeFormat barcodeFormat, int imgWidth, int imgHeight) throws WriterException {
        if (input == null) {
            return null;
        }
        String encoding = null;
        // A character hint is added only when some char is above 255. The loop stops at the first
        // such char. Pure Latin-1 input, such as "ABC-123", passes null hints.
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) > 255) {
                encoding = "UTF-8";
                break;
            }
        }
        EnumMap hints = null;
        if (encoding != null) {
            EnumMap characterSetHints = new EnumMap(EncodeHintType.class);
            characterSetHints.put(EncodeHintType.CHARACTER_SET, encoding);
            hints = characterSetHints;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(input, barcodeFormat, imgWidth, imgHeight, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout, one int per module. For a width of 300, module (5, 2) lands at
            // index 2*300+5 = 605.
            int[] pixels = new int[(width * height)];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // black for set modules, white otherwise
                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the array has no row padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Wraps encodeBarcode for CODE_128 and turns WriterException into a null return, so null means a
     * failed encode or null contents.
     */
    public static Bitmap generateCode128Barcode(String contents, int width, int height) {
        try {
            return encodeBarcode(contents, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the native ad view. nativeAd must be a qa_2, or the casts below throw
     * ClassCastException.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView) {
        k_2 vc = nativeAd.h();
        vc.a(new BarcodeGeneratorCloseCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // When vc.a() is false, the static image comes from element 0 of the ad's b list, so that
        // list must not be empty.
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
        // Every asset view is registered before its text or visibility is set, and setNativeAd
        // comes last.
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        qa_2 nativeAdmob = (qa_2) nativeAd;
        if (nativeAdmob.c == null) {
            // A missing icon is GONE, so its space collapses. The optional fields below use
            // INVISIBLE, which keeps the layout fixed.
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
     * Each builder step has its own try, so a RemoteException in one step is logged and the
     * remaining steps still run.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        String googleAdId = getString(2131755049);
        Q_2.a((Object) this, (Object) "context cannot be null");
        BY nativeAdBuilder = uY.a.c.a(this, googleAdId, new ud());
        BarcodeGeneratorNativeAdListener listener = new BarcodeGeneratorNativeAdListener(this, adContainer);
        try {
            nativeAdBuilder.a(new za_2(listener));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }
        // Default video options are built and attached through the native ad options.
        l_2 videoOptions = new l_2.a_2().a();
        Ua.c_2.a_2 optionsBuilder = new Ua.c_2.a_2();
        optionsBuilder.e = videoOptions;
        Ua.c_2 nativeAdOptions = optionsBuilder.a();
        try {
            nativeAdBuilder.a(new i_2(nativeAdOptions));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }
        try {
            // BarcodeGeneratorAdLoadFailListener receives the load events for this request.
            nativeAdBuilder.a(new YX(new BarcodeGeneratorAdLoadFailListener(this)));
        } catch (RemoteException e) {
            Q_2.d("Failed to set AdListener.", e);
        }
        Sa.c_2 adLoader = null;
        try {
            adLoader = new Sa.c_2(this, nativeAdBuilder.oa());
        } catch (RemoteException e) {
            Q_2.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }
    }

    /**
     * Returns null on any exception. Bitmap.createBitmap throws for a zero width or height, and
     * that case also ends as null.
     */
    public static Bitmap captureViewBitmap(View view) {
        try {
            // A view that has never been measured is measured and laid out at the origin, so it
            // can draw off-screen at its own size.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(c);
                return b;
            }
            // An already laid-out view keeps its current bounds, and the bitmap matches its width
            // and height.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static forwarder that takes the activity as an explicit argument. The two getters below work
     * the same way.
     */
    public static void populateNativeAdFor(ActivityBarcodeGenerator barcodeGeneratorExported, j_2 nativeAd, UnifiedNativeAdView adView) {
        barcodeGeneratorExported.populateNativeAd(nativeAd, adView);
    }

    public static ProgressDialog getLoadingDialog(ActivityBarcodeGenerator barcodeGeneratorExported) {
        return barcodeGeneratorExported.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityBarcodeGenerator barcodeGeneratorExported) {
        return barcodeGeneratorExported.interstitialAd;
    }

    public void saveBitmap(Bitmap bitmap, String filename) {
        // A view too small to capture gives no bitmap, and nothing is written.
        if (bitmap == null) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The directory name is used exactly as written. Missing parent directories are created on
        // demand.
        String stringFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Barcod Generator";
        File file = new File(stringFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String stringFile = file.toString() + "/" + filename;
        try (FileOutputStream f = new FileOutputStream(stringFile); BufferedOutputStream br = new BufferedOutputStream(f)) {
            // JPEG at quality 100. The JPEG format drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, br);
            br.flush();
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e2) {
            Log.w("TAG", "Error saving image file: " + e2.getMessage());
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(stringFile))));
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sent once the image is written, so the media scanner indexes the path.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(stringFile))));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Any exception from the superclass resume is swallowed here.
        try {
            super.onResume();
        } catch (Exception e) {
            e.toString();
        }
    }
}
