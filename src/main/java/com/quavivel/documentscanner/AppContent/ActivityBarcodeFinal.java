/*
 * Presents a scanned value. onCreate reads the shared ScannerApp.barcodeResult, shows it as text,
 * encodes it into a 400x200 CODE_128 bitmap, and starts loading a native ad into the placeholder
 * layout. The save and edit icons get listeners holding this activity. showEditDialog builds a
 * name dialog whose OK listener also holds the activity. saveBarcode renders the image view and
 * writes it as ScannerApp.fileName plus ".jpg" in a folder under the public Pictures directory,
 * then closes the screen. A loaded ad reaches bindNativeAdView through the static
 * populateNativeAd.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.ScannerApp;
import app.documentscanner.listeners.BarcodeFinalAnimClickListener;
import listeners.BarcodeFinalEditClickListener;
import app.documentscanner.listeners.BarcodeFinalCloseCallback;
import app.documentscanner.listeners.BarcodeFinalNativeAdListener;
import app.documentscanner.listeners.BarcodeFinalAdLoadFailListener;
import app.documentscanner.listeners.BarcodeFinalDismissClickListener;
import app.documentscanner.listeners.BarcodeFinalSaveClickListener;

import ads.AdRequest;
import ads.VideoController;
import ads.AdLoader;
import ads.VideoOptions;

import nativeads.NativeAdOptions;
import nativeads.UnifiedNativeAd;

import util.AdsUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;

import adloader.AdLoaderService;
import adloader.AdListenerAdapter;
import adloader.NativeAdOptionsAdapter;
import adloader.NativeAdData;
import adloader.NativeImage;
import adloader.AdsProvider;
import adloader.AdSettings;
import adloader.NativeAdLoadedListenerAdapter;

/**
 * Shows the last scanned result as text and as a CODE_128 barcode image. Also lets the user save
 * the image as a JPEG under a typed name (from the save or the edit icon), and hosts a native ad.
 */
public class ActivityBarcodeFinal extends AppCompatActivity {

    public TextView barcodeText;
    public Button cancelButton;
    public Dialog editDialog;
    public ImageView editIcon;
    public EditText fileNameInput;
    public ImageView saveIcon;
    public ImageView barcodeImage;
    public Button okButton;

    /**
     * Saves the rendered image view, not the bitmap from encodeBarcode, so the file has the view's
     * on-screen size. The name is read from ScannerApp.fileName at call time; if it is null, the
     * file is named null.jpg. The screen is closed even when saving fails.
     */
    public static void saveBarcode(ActivityBarcodeFinal activity) {
        activity.saveBitmap(captureView(activity.barcodeImage), ScannerApp.fileName + ".jpg");
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_barcode_final);
        // Ad loading starts before the other views are bound; only the placeholder container is
        // handed on to the ad listener.
        loadNativeAd(findViewById(R.id.fl_adplaceholder));
        barcodeImage = findViewById(R.id.img_generate);
        barcodeText = findViewById(R.id.bracode_text_view);
        saveIcon = findViewById(R.id.save_btn);
        editIcon = findViewById(R.id.edit_btn);
        barcodeText.setText(ScannerApp.barcodeResult);
        Bitmap barcodeBitmap;
        // A null result or a WriterException leaves barcodeBitmap null, and setImageBitmap(null)
        // then shows an empty image instead of ending the screen.
        try {
            barcodeBitmap = encodeBarcode(ScannerApp.barcodeResult, BarcodeFormat.CODE_128, 400, 200);
        } catch (Exception e) {
            e.printStackTrace();
            barcodeBitmap = null;
        }
        barcodeImage.setImageBitmap(barcodeBitmap);
        saveIcon.setOnClickListener(new BarcodeFinalAnimClickListener(this));
        editIcon.setOnClickListener(new BarcodeFinalEditClickListener(this));
    }

    /**
     * Returns null for null contents, or when the writer rejects the input with
     * IllegalArgumentException; WriterException propagates to the caller.
     */
    public static Bitmap encodeBarcode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        String encoding = null;
        if (contents == null) {
            return null;
        }
        // The scan stops at the first character above 255, and only then is a UTF-8 character-set
        // hint added. For example, "ABC123" has every code below 256 and is encoded with no hints,
        // while "Ж" (code 1046) triggers the UTF-8 hint.
        int index = 0;
        while (true) {
            if (index >= contents.length()) {
                break;
            } else if (contents.charAt(index) > 255) {
                encoding = "UTF-8";
                break;
            } else {
                index++;
            }
        }
        EnumMap hints = null;
        if (encoding != null) {
            hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(contents, barcodeFormat, width, height, hints);
            // The matrix's own width and height size the pixel array and bitmap, rather than the
            // requested dimensions.
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[(matrixHeight * matrixWidth)];
            for (int y = 0; y < matrixHeight; y++) {
                // Pixels are stored row by row: pixel (x, y) goes to index y * width + x, so in a
                // 400-wide matrix, (3, 2) lands at 803.
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    // Opaque black for set modules, opaque white otherwise.
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the matrix width because the array holds rows back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * Binds one native ad into its layout view. With video content, the media view is used and the
     * static image is hidden. Otherwise, the first entry of the ad's image list is shown, so a
     * non-video ad must carry at least one image. Each optional asset is shown only when present.
     */
    public final void bindNativeAdView(UnifiedNativeAd unifiedAd, UnifiedNativeAdView nativeAdView) {
        VideoController videoController = unifiedAd.getVideoController();
        videoController.setLifecycleCallbacks(new BarcodeFinalCloseCallback(this));
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = nativeAdView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // The cast to NativeAdData reads the image list directly; an empty list throws
            // IndexOutOfBoundsException here.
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
        // A missing icon is removed from the layout with GONE, while a missing price, store,
        // rating or advertiser below uses INVISIBLE and keeps its space.
        if (((NativeAdData) unifiedAd).icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(((NativeAdData) unifiedAd).icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(unifiedAd.getPrice());
        }
        if (unifiedAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(unifiedAd.getStore());
        }
        if (unifiedAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(unifiedAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(unifiedAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(unifiedAd);
    }

    /**
     * Configures an ad loader service in steps, then sends one request. Each setup call may throw
     * RemoteException, which is logged and skipped so that later steps still run. The loaded-ad
     * listener receives the container so the ad can be placed in it; the fail listener receives
     * the activity.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        String adUnitId = getString(R.string.admob_native_ad_id);
        AdsUtils.checkNotNull(this, "context cannot be null");
        // The loader service comes from the factory on the shared AdsProvider instance, configured
        // with default AdSettings.
        AdLoaderService adLoaderService = AdsProvider.instance.loaderFactory.createAdLoaderService(this, adUnitId, new AdSettings());
        BarcodeFinalNativeAdListener nativeAdListener = new BarcodeFinalNativeAdListener(this, adContainer);
        try {
            adLoaderService.setNativeAdListener(new NativeAdLoadedListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        // Default video options are attached to the native ad options before they are passed to
        // the service.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            adLoaderService.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        BarcodeFinalAdLoadFailListener adListener = new BarcodeFinalAdLoadFailListener(this);
        try {
            adLoaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        // If creating the loader fails, adLoader stays null and no request is sent, so the
        // placeholder keeps its laid-out content.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderService.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. An unmeasured view (height <= 0) is measured
     * with WRAP_CONTENT for both specs and laid out at the origin first. A measured view keeps its current
     * bounds. Returns null on any exception, for example when the size is zero.
     */
    public static Bitmap captureView(View view) {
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
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static entry point that forwards to the instance method bindNativeAdView.
     */
    public static void populateNativeAd(ActivityBarcodeFinal activity, UnifiedNativeAd unifiedAd, UnifiedNativeAdView nativeAdView) {
        activity.bindNativeAdView(unifiedAd, nativeAdView);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the given name inside a folder in the public
     * Pictures directory, then broadcasts a media-scan request for the path. An existing file with
     * the same name is overwritten.
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        // A view too small to capture gives no bitmap, and nothing is written.
        if (bitmap == null) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Barcod Generator");
        if (!file.exists()) {
            // If the folder cannot be created, opening the file below throws
            // FileNotFoundException, which leads to the error toast.
            file.mkdirs();
        }
        String path = file.toString() + "/" + fileName;
        // try-with-resources closes the buffered stream and then the file stream, even when
        // compress or flush throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(path); BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
        } catch (FileNotFoundException unused) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success, the scan broadcast lets the media store pick up the new file; no success
        // message is shown.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Any exception from super.onResume is caught and discarded, so resuming continues.
        try {
            super.onResume();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Builds a fresh dialog on each call and replaces the dialog and its view fields; the name
     * input starts empty. OK and Cancel each get a listener holding this activity.
     */
    public void showEditDialog() {
        editDialog = new Dialog(this, R.style.Theme_Translucent_NoTitleBar);
        editDialog.setContentView(R.layout.bracode_edit_dialog);
        fileNameInput = editDialog.findViewById(R.id.edt_bracode_text);
        fileNameInput.setText("");
        cancelButton = editDialog.findViewById(R.id.btn_cancel);
        okButton = editDialog.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(new BarcodeFinalDismissClickListener(this));
        okButton.setOnClickListener(new BarcodeFinalSaveClickListener(this));
        editDialog.show();
    }
}
