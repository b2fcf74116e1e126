/*
 * Generates, shows, saves and shares barcode images on a screen that also loads an interstitial ad
 * and a native ad. encodeBarcode turns text into a black-and-white bitmap, and
 * generateCode128Barcode fixes the format to CODE_128 and folds encoder errors into null.
 * saveBarcode captures whatever barcodeView currently draws, writes it as a JPEG through
 * saveBitmap, then leaves the screen. Click listeners built in onCreate receive this activity, and
 * static helpers give code that holds only the activity access to its dialog, its interstitial and
 * the native-ad filling. loadNativeAd requests one native ad, whose loaded callback goes to a
 * listener that holds the ad container.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.BarcodeGenerateClickListener;
import app.documentscanner.listeners.BarcodeGeneratorAdListener;
import app.documentscanner.listeners.BarcodeGeneratorAdLoadFailListener;
import app.documentscanner.listeners.BarcodeGeneratorSaveClickListener;
import app.documentscanner.listeners.BarcodeGeneratorCloseCallback;
import app.documentscanner.listeners.BarcodeGeneratorDismissTask;
import app.documentscanner.listeners.BarcodeGeneratorNativeAdListener;
import listeners.BarcodeGeneratorShareListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import nativeads.UnifiedNativeAd;
import util.AdsUtils;

public class ActivityBarcodeGenerator extends AppCompatActivity {
    /**
     * The view that saveBarcode captures, so the saved file holds its drawn pixels rather than a
     * freshly encoded bitmap.
     */
    public ImageView barcodeView;
    public ImageView generateButton;
    public InterstitialAd interstitialAd;
    /**
     * Its text, cleared in onCreate, becomes the file name stem, with .jpg appended on save.
     */
    public EditText fileNameInput;
    public RelativeLayout adContainer;
    /**
     * Shown at the start of onCreate and exposed through getLoadingDialog.
     */
    public ProgressDialog loadingDialog;
    public ImageView saveButton;
    public ImageView shareButton;


    /**
     * Saves first and then navigates back: input "inv42" gives inv42.jpg, and empty input gives a
     * file named just ".jpg". saveBitmap writes synchronously, so the file is complete before
     * onBackPressed runs.
     */
    public static void saveBarcode(ActivityBarcodeGenerator activity) {
        activity.saveBitmap(captureViewBitmap(activity.barcodeView), activity.fileNameInput.getText().toString()+".jpg");
        activity.overridePendingTransition(2130771988, 2130771989);
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_generator);
        loadingDialog = new ProgressDialog(this, R.style.CustomProgressTheme);
        loadingDialog.setMessage("Loading Ads..");
        // The dialog is shown before any ad request starts. The task is posted to a Handler on the
        // thread running onCreate and runs 5000 ms later, regardless of whether an ad has arrived.
        loadingDialog.show();
        new Handler().postDelayed(new BarcodeGeneratorDismissTask(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_ad_id));
        // The listener is attached before loadAd is called, so it is in place for the load's
        // callbacks.
        this.interstitialAd.setAdListener(new BarcodeGeneratorAdListener(this));
        this.interstitialAd.loadAd();
        // The native ad request starts before the views below are looked up; its result arrives
        // through the listener built in loadNativeAd.
        loadNativeAd(findViewById(R.id.ad_unit_start));
        barcodeView = findViewById(R.id.barcodeView);
        fileNameInput = findViewById(R.id.fileNameInput);
        adContainer = findViewById(R.id.banner_container);
        generateButton = findViewById(R.id.appHomeButton);
        saveButton = findViewById(R.id.saveBarcodeButton);
        shareButton = findViewById(R.id.shareBarcodeButton);
        fileNameInput.setText("");
        // Each listener is built with this activity; what a click does is decided by the listener
        // class passed here.
        saveButton.setOnClickListener(new BarcodeGeneratorSaveClickListener(this));
        shareButton.setOnClickListener(new BarcodeGeneratorShareListener(this));
        generateButton.setOnClickListener(new BarcodeGenerateClickListener(this));


    }

    /**
     * Returns null for null input or when the encoder throws IllegalArgumentException. Exception
     * WriterException is passed on, so callers must handle null as well as WriterException.
     */
    public static Bitmap encodeBarcode(String input, BarcodeFormat barcodeFormat, int imgWidth, int imgHeight) throws WriterException {
        if (input == null) {
            return null;
        }
        // The CHARACTER_SET hint is set to UTF-8 only when some char is above 255, that is,
        // outside ISO-8859-1. For example, "café" keeps every char at or below 255 ('é' is 233)
        // and gets no hints, while "€5" contains '€' at 8364 and gets UTF-8.
        String encoding = null;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) > 255) {
                encoding = "UTF-8";
                break;
            }
        }
        // hints stays null when no UTF-8 hint is needed, and that null goes straight to the
        // writer, which then applies its own defaults.
        EnumMap hints = null;
        if (encoding != null) {
            hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(input, barcodeFormat, imgWidth, imgHeight, hints);
            // The sizes come from the matrix rather than from imgWidth and imgHeight, so the
            // bitmap matches whatever size the encoder produced.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The array is row-major: pixel (x, y) sits at index y * width + x, so in a 300-wide
            // matrix, (5, 2) lands at index 605.
            int[] pixels = new int[(width * height)];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // black for set modules, white otherwise
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride passed here is width, matching the row-major layout filled above.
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
     * Fills the native ad view. nativeAd must be a NativeAdData, or the casts below throw
     * ClassCastException.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The lifecycle callback is attached before the media choice, so video events for this ad
        // reach a callback that holds this activity.
        VideoController videoController = nativeAd.getVideoController();
        videoController.setLifecycleCallbacks(new BarcodeGeneratorCloseCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Without video, the static image comes from element 0 of the ad's images list, so that
        // list must not be empty.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }
        // Every asset view is registered with the ad view before its content is set below.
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
        // A missing icon uses GONE, which frees its space. The optional price, store, rating and
        // advertiser below use INVISIBLE instead, which keeps their space in the layout.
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
        // Runs last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a loader service from the shared AdsProvider factory, then attaches the loaded
     * listener, default video options and the ad listener before requesting one ad. Each setup
     * call catches RemoteException and only logs it, so a failed step still lets the request go
     * ahead. Only a failing createLoader leaves adLoader null and skips loadAd.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdLoaderService nativeAdBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(this, getString(R.string.admob_native_ad_id), new AdSettings());
        BarcodeGeneratorNativeAdListener listener = new BarcodeGeneratorNativeAdListener(this, adContainer);
        try {
            nativeAdBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(listener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        // The default-built VideoOptions is assigned directly to the builder's field before build.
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
            nativeAdBuilder.setAdListener(new AdListenerAdapter(new BarcodeGeneratorAdLoadFailListener(this)));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, nativeAdBuilder.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Renders a view into a new ARGB bitmap. A view with no measured height is measured with the
     * WRAP_CONTENT constants and laid out at the origin before drawing; any other view is drawn at
     * its current size. Any exception, including createBitmap rejecting a zero width or height, is
     * printed and yields null.
     */
    public static Bitmap captureViewBitmap(View view) {
        try {
            if (view.getMeasuredHeight() <= 0) {
                view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(canvas);
                return bitmap;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Laying the view out again at its own bounds leaves its position unchanged.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This helper and the two accessors below let code that holds only the activity reach its ad
     * filling, dialog and interstitial.
     */
    public static void populateNativeAdFor(ActivityBarcodeGenerator activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    public static ProgressDialog getLoadingDialog(ActivityBarcodeGenerator activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(ActivityBarcodeGenerator activity) {
        return activity.interstitialAd;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the "Barcod Generator" folder under the
     * public Pictures directory, replacing any file with the same name, then asks the media
     * scanner to index it. If mkdirs cannot create the folder, the failure surfaces as
     * FileNotFoundException when the stream opens, and a toast is shown.
     */
    public void saveBitmap(Bitmap bitmap, String filename) {
        // A view too small to capture gives no bitmap, and nothing is written.
        if (bitmap == null) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Barcod Generator");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.toString() + "/" + filename;
        // Try-with-resources closes the buffered stream and then the file stream, including when
        // writing fails.
        try (FileOutputStream fileOut = new FileOutputStream(path); BufferedOutputStream bufferedOut = new BufferedOutputStream(fileOut)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOut);
            bufferedOut.flush();
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sent once the image is written, so the media scanner indexes the path.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Any exception from super.onResume is caught here, so none propagates out of onResume.
        try {
            super.onResume();
        } catch (Exception e) {
            e.toString();
        }
    }
}
