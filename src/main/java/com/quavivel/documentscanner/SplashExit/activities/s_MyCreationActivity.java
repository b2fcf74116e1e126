/*
 * Lists image files from three folders under the public Pictures directory in a single-column
 * grid, in descending path order, and shows an empty-state layout when none qualify. On creation
 * it also builds a native ad loader through AdsProvider, attaching a listener adapter, an options
 * adapter and an ad-listener adapter before requesting an ad for the fl_adplaceholder container.
 * populateNativeAd fills the ad view when an ad arrives. The paths live in a static list that
 * onCreate clears and refills, and the GalleryAdapter callbacks for share, wallpaper, delete and
 * preview index into it by position.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import listeners.AdMediaListener;
import listeners.AdListenerImpl;
import listeners.BackClickListener;
import listeners.CancelDeleteListener;
import listeners.ConfirmDeleteListener;
import listeners.NativeAdHolder;
import listeners.TitleClickListener;

import adapters.GalleryAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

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

/**
 * Implements GalleryAdapter.Listener so the adapter's per-item actions land in onShare,
 * onSetWallpaper, onDelete and onPreview.
 */
public class s_MyCreationActivity extends AppCompatActivity implements GalleryAdapter.Listener  {

    /**
     * Static and passed to GalleryAdapter by reference; the positions given to the callbacks index
     * into it, so it must stay in step with what the adapter shows.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public LinearLayout emptyLayout;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public GalleryAdapter galleryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        String adUnitId = getString(R.string.My_Creation_Native);

        // Build the native ad loader for the fl_adplaceholder container
        AdsUtils.checkNotNull(this, "context cannot be null");
        // The loader service is built for the My_Creation_Native unit. Each setter below may throw
        // RemoteException; that failure is only logged, and the next step still runs.
        AdLoaderService loaderBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(this, adUnitId, new AdSettings());
        NativeAdHolder nativeAdHolder = new NativeAdHolder(this, findViewById(R.id.fl_adplaceholder));
        try {
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(nativeAdHolder));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        // Default video options are placed into the native ad options builder before it is built.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        AdListenerImpl adListener = new AdListenerImpl(this);
        try {
            loaderBuilder.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        // If building the loader fails, adLoader stays null and no ad is requested, while the rest
        // of the screen still loads.
        try {
            adLoader = new AdLoader(this, loaderBuilder.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        emptyLayout = findViewById(R.id.emptyLayout);
        titleView = findViewById(R.id.title_my_creation);
        titleView.setOnClickListener(new TitleClickListener(this));

        // The list is static, so clearing it first stops paths from an earlier instance from
        // adding up with this scan.
        imagePaths.clear();

        loadImages(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/QR Generator/"));
        loadImages(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Barcod Generator/"));
        loadImages(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Signature/"));

        // The empty-state layout is set once here; getEmptyLayout lets other classes change it
        // later.
        if (imagePaths.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.rv_gallery);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives one image per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        galleryAdapter = new GalleryAdapter(this, this, imagePaths);
        recyclerView.setAdapter(galleryAdapter);
    }

    public static LinearLayout getEmptyLayout(s_MyCreationActivity activity) {
        return activity.emptyLayout;
    }

    /**
     * Static bridge so code that holds the activity can fill an ad view through populateNativeAd.
     */
    public static void bindNativeAd(s_MyCreationActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    /**
     * Uses the media view for video ads or the first image otherwise, and hides whichever one is
     * unused. It then registers each asset view with the ad view and fills the texts. Null
     * optional assets are hidden: the icon is set to GONE, while price, store, rating and
     * advertiser are set to INVISIBLE so they keep their space. setNativeAd comes last, after
     * every asset view is registered.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();

        videoController.setLifecycleCallbacks(new AdMediaListener(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Casting to NativeAdData gives direct access to the images list and icon fields.
            NativeAdData nativeAdImpl = (NativeAdData) nativeAd;
            // With no video, the first entry of images supplies the main drawable, so an image
            // list with at least one entry is expected.
            mainImageView.setImageDrawable(((NativeImage) nativeAdImpl.images.get(0)).drawable);
        }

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

        NativeAdData nativeAdImpl = (NativeAdData) nativeAd;

        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

    }
    /**
     * Appends the folder's qualifying files to imagePaths; a missing or unreadable folder gives a
     * null listing and adds nothing. A file qualifies when it is over 1024 bytes and its path
     * contains .jpg, .png or .jpeg anywhere, not only at the end. After each folder the whole
     * list, earlier folders included, is sorted and reversed into descending string order, e.g.
     * ".../Signature/b.png" before ".../QR Generator/a.png".
     */
    public final void loadImages(File imagesFolder) {
        File[] files = imagesFolder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");
                // Files of 1024 bytes or less are only logged and left out of the list.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
                System.out.println(path);
            }

            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);

        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onShare(int position) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_description) + " Create By : " +
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void onSetWallpaper(int position) {
        String path = imagePaths.get(position);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The decoded bitmap is set as is, and the suggested size is half the screen in each
        // direction through integer division, e.g. 540x1170 on a 1080x2340 display.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            wallpaperManager.setBitmap(bitmap);
            wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only asks for confirmation: YES hands this position to ConfirmDeleteListener, and NO goes to
     * CancelDeleteListener.
     */
    @Override
    public void onDelete(int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setMessage("Are you sure you want delete this?");
        dialog.setPositiveButton("YES", new ConfirmDeleteListener(this, position));
        dialog.setNegativeButton("NO", new CancelDeleteListener(this));
        dialog.show();
    }

    /**
     * Shows the image in a full-screen dialog with a transparent background, sized as a square
     * whose side equals the screen width.
     */
    @Override
    public void onPreview(int position) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.img_custom_dialog);
        ImageView imageView = dialog.findViewById(R.id.customDialog);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels, Gravity.CENTER));
        // The path has no scheme after Uri.parse, so ImageView.setImageURI falls back to loading
        // it as a file path.
        imageView.setImageURI(Uri.parse(imagePaths.get(position)));
        dialog.show();
    }
}
