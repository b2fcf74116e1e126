/*
 * Shows the images saved under an app folder on external storage in a grid, while loading an
 * interstitial ad and a native ad. onCreate shows a loading dialog and schedules a delayed
 * runnable. It then starts both ad loads and scans the folder into the static imagePaths list,
 * which the grid adapter is built over. loadNativeAds registers listener objects that are handed
 * this activity. populateAdView fills a native ad view's asset views. The static accessors give
 * those outside helpers the activity's dialog, ad binding and interstitial, and onDestroy empties
 * the handler's queue.
 */
package com.scanlibrary;

import app.norralix.AdClosedCallback;
import app.norralix.AppConstants;
import app.norralix.BackClickListener;
import app.norralix.DismissRunnable;
import app.norralix.InterstitialListener;
import app.norralix.MyCreationAdLoadFailListener;
import app.norralix.MyCreationNativeAdListener;
import app.norralix.PreviewItemClickListener;
import app.norralix.WallpaperGridAdapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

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
 * Grid screen plus ad plumbing; most callbacks are separate listener classes that receive this
 * activity and call back through the static accessors below.
 */
public class MyCreation_Activity extends AppCompatActivity {
    public GridView imageGrid;
    public WallpaperGridAdapter gridAdapter;
    public ProgressDialog loadingDialog;
    /**
     * Static, so it outlives any one activity and is shared by every instance; onCreate clears and
     * refills it on each creation, so it always holds the latest scan.
     */
    public static ArrayList<String> imagePaths;
    public ImageView backButton;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    public static int selectedPosition = 0;

    static {
        imagePaths = new ArrayList<String>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creations);
        loadingDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // The runnable, built with this activity, fires after 5000 ms whether or not any ad has
        // loaded; onDestroy removes it if the screen closes first.
        handler.postDelayed(new DismissRunnable(this), 5000);

        // The ad unit id comes from a string resource; the listener gets this activity, which
        // exposes the ad again through getInterstitialAd.
        interstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_FULLSCREEN_NEW));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
        LinearLayout adContainer = findViewById(R.id.mylist_ad_container);
        // The native ad request starts before the grid is filled, so its result can arrive at any
        // point after this call.
        loadNativeAds(adContainer);

        // An empty VmPolicy builder enables no detections, so any VM-wide strict-mode checks set
        // earlier stop applying to the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        imageGrid = findViewById(R.id.imageGrid);
        // The adapter is handed the list object before it is cleared and refilled; setAdapter is
        // only called once the scan below has finished.
        gridAdapter = new WallpaperGridAdapter(this, imagePaths);
        imagePaths.clear();
        // With a storage root of /storage/emulated/0 the folder becomes /storage/emulated/0/
        // followed by APP_TITLE and a trailing slash.
        String path = Environment.getExternalStorageDirectory().getPath();
        path = path + "/" + AppConstants.APP_TITLE + "/";
        File file = new File(path);
        // listFiles returns null when the path is not a readable directory, which sends control to
        // the else branch that only prints a message.
        File[] list = file.listFiles();
        if (list != null) {
            // Walks the listing backwards
            for (int i = list.length - 1; i >= 0; i--) {
                File imageFile = list[i];
                String imagePath = imageFile.toString();
                Log.d("" + imageFile.length(), "" + imageFile.length());
                // Entries of 1024 bytes or less are skipped and only logged, so a 1024-byte file
                // is left out while a 1025-byte .jpg is kept.
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (imagePath.contains(".jpg") || imagePath.contains(".png") || imagePath.contains(".jpeg")) {
                    imagePaths.add(imagePath);
                }
                System.out.println(imagePath);
            }
        } else {
            System.out.println("Empty Folder");
        }
        // Attaching the adapter only now means the grid first draws the fully scanned list.
        imageGrid.setAdapter(gridAdapter);
        // Item clicks go to a listener that is handed this activity.
        imageGrid.setOnItemClickListener(new PreviewItemClickListener(this));
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Builds a native ad loader for the resource unit id, attaches the loaded, options and failure
     * listeners, and sends one request. A RemoteException in any setup step is logged and that
     * step is skipped; only a failure to create the loader stops the request.
     */
    public void loadNativeAds(LinearLayout adContainer) {
        String adUnitId = getString(R.string.Original_Native);
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdLoaderService loaderBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(this, adUnitId, new AdSettings());

        // The loaded-ad listener is handed both this activity and adContainer.
        MyCreationNativeAdListener nativeAdListener = new MyCreationNativeAdListener(this, adContainer);
        try {
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }

        // Stays null if createLoader throws, and the null check before loadAd then skips the
        // request.
        AdLoader adLoader;

        // Default video options are placed in the native options builder before it is built.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // The video options are assigned straight to the builder field before build, so the built
        // options carry them.
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }

        // The failure listener only receives this activity.
        MyCreationAdLoadFailListener failedListener = new MyCreationAdLoadFailListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerAdapter(failedListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        try {
            adLoader = new AdLoader(this, loaderBuilder.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // A default request with nothing added to the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }
    }


    /**
     * Reached through bindNativeAd. The asset views are registered first, then filled, and
     * setNativeAd comes last, once every view is in place.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // The lifecycle callback object is handed this activity.
        videoController.setLifecycleCallbacks(new AdClosedCallback(this));

        MediaView mediaView = adView.findViewById(R.id.adMedia);
        ImageView mainImage = adView.findViewById(R.id.adImage);
        // Exactly one of the media view and the plain image stays visible; the other is set to
        // GONE.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            // This branch reads the first entry of images, so it needs that list to hold at least one
            // item.
            mainImage.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }
        // The getters below return these registered views, and the casts that follow assume the
        // layout declares them as TextView, Button, ImageView and RatingBar, or a
        // ClassCastException is thrown.
        adView.setHeadlineView(adView.findViewById(R.id.adTitle));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setCallToActionView(adView.findViewById(R.id.adCallToAction));
        adView.setIconView(adView.findViewById(R.id.adIcon));
        adView.setPriceView(adView.findViewById(R.id.adPrice));
        adView.setStarRatingView(adView.findViewById(R.id.adStars));
        adView.setStoreView(adView.findViewById(R.id.adStore));
        adView.setAdvertiserView(adView.findViewById(R.id.adAdvertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The cast needs nativeAd to be a NativeAdData, as the image branch above already assumes.
        NativeAdData wrapper = (NativeAdData) nativeAd;
        // A missing icon uses GONE and frees its space, while the price, store, rating and
        // advertiser views below use INVISIBLE and keep their space in the layout.
        if (wrapper.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(wrapper.icon.drawable);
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

        // The rating is a boxed number that is converted with floatValue for the RatingBar; null
        // hides the bar instead.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is bound to a complete
        // view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The static accessors let helper objects that only hold the activity reach its dialog, native
     * binding and interstitial.
     */
    public static ProgressDialog getLoadingDialog(MyCreation_Activity activity) {
        return activity.loadingDialog;
    }

    public static void bindNativeAd(MyCreation_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateAdView(nativeAd, adView);
    }

    public static InterstitialAd getInterstitialAd(MyCreation_Activity activity) {
        return activity.interstitialAd;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() after the default back handling closes this screen in any case.
        finish();
    }

    /**
     * Drops the pending dialog dismissal, which would otherwise reach a closed screen.
     */
    @Override
    public void onDestroy() {
        // A null token matches every callback and message queued on this handler, not just one
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
