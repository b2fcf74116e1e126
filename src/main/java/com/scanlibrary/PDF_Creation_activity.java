/*
 * Lists the PDF files found under an app folder on external storage, with the same ad setup as the
 * image screen. onCreate shows a loading dialog, schedules a 5000 ms runnable, starts the
 * interstitial and native loads and clears the static pdfFiles list. It then wires the back button
 * and item clicks and calls scanPdfFiles on the folder. scanPdfFiles recurses through subfolders,
 * appends to pdfFiles and pdfNames together so that an index in one matches the other, and rebinds
 * the ListView over pdfNames. populateAdView and the static accessors serve the listener classes,
 * and onDestroy empties the handler's queue.
 */
package com.scanlibrary;

import app.norralix.DismissDialogRunnable;
import app.norralix.InterstitialAdHandler;
import app.norralix.NativeAdLoadedCallback;
import app.norralix.NativeAdFailedListener;
import app.norralix.NativeAdEmptyListener;
import app.norralix.AppConstants;
import app.norralix.FinishClickListener;
import app.norralix.PdfItemClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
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
 * A PDF list screen whose listeners are separate classes handed this activity, which reach it back
 * through the static accessors.
 */
public class PDF_Creation_activity extends AppCompatActivity {
    public ImageView backButton;
    public ListView pdfList;
    public ProgressDialog loadingDialog;
    /**
     * Bound to the looper of the constructing thread, so the delayed runnable runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    public ArrayAdapter<String> listAdapter;
    public InterstitialAd interstitialAd;
    /**
     * Static and shared across instances, while pdfNames belongs to each instance; onCreate clears
     * this list, so both start empty and grow in step.
     */
    public static ArrayList<File> pdfFiles = new ArrayList<File>();
    public ArrayList<String> pdfNames = new ArrayList<String>();

    /**
     * Binds the loaded native ad's assets to adView; media view versus image is chosen from
     * videoController.hasVideoContent().
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController videoController = nativeAd.getVideoController();

        // The video lifecycle callback object is handed this activity.
        videoController.setLifecycleCallbacks(new NativeAdEmptyListener(this));

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.adMedia);
        ImageView mainImage = adView.findViewById(R.id.adImage);

        // Only one of the media view and the plain image is kept visible; the other is set to
        // GONE.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            // Reads the first entry of images, so this branch needs at least one item there.
            mainImage.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }

        // The casts below depend on the layout declaring these ids with the matching widget types,
        // or a ClassCastException is thrown.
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

        // Requires nativeAd to be a NativeAdData, as the image branch above already does.
        NativeAdData wrapper = (NativeAdData) nativeAd;
        // The icon uses GONE when absent, while the other optional assets use INVISIBLE and keep
        // their space.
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

        // Bound last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_layout);
        loadingDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Fires after 5 seconds whether or not ads have loaded; onDestroy removes it if the screen
        // closes sooner.
        handler.postDelayed(new DismissDialogRunnable(this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_FULLSCREEN_NEW));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
        // The native ad result is meant for this container.
        LinearLayout adContainer = findViewById(R.id.mylist_ad_container);
        loadNativeAds(adContainer);
        // Cleared before the scan so that creating the screen again does not append duplicates to
        // the shared static list.
        pdfFiles.clear();
        // An empty VmPolicy enables no detections, lifting VM-wide strict-mode checks for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new FinishClickListener(this));
        pdfList = findViewById(R.id.pdf_list_view);
        // The click listener is set before any adapter exists; the adapter is attached during the
        // scan.
        pdfList.setOnItemClickListener(new PdfItemClickListener(this));
        // If the folder does not exist, listFiles returns null, nothing is added and the list
        // never gets an adapter.
        scanPdfFiles(new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConstants.FINAL_PDF_NAME + "/"));
    }

    /**
     * Builds and sends a single native ad request; RemoteExceptions in the setup steps are logged
     * and skipped, and the request is sent only if the loader was created.
     */
    public void loadNativeAds(LinearLayout adContainer) {
        String adUnitId = getString(R.string.Original_Native);
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdLoaderService loaderBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(this, adUnitId, new AdSettings());

        // The loaded-ad callback gets this activity and the container.
        NativeAdLoadedCallback callback = new NativeAdLoadedCallback(this, adContainer);
        try {
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(callback));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }

        // Left null when createLoader throws, which skips the request below.
        AdLoader adLoader;

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }

        // The failure listener gets only this activity.
        NativeAdFailedListener failedListener = new NativeAdFailedListener(this);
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
        // A default request with no extra settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Accessors for helper objects that only hold the activity.
     */
    public static ProgressDialog getLoadingDialog(PDF_Creation_activity creationActivity) {
        return creationActivity.loadingDialog;
    }

    public static void bindNativeAd(PDF_Creation_activity creationActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        creationActivity.populateAdView(nativeAd, adView);
    }

    public static InterstitialAd getInterstitialAd(PDF_Creation_activity creationActivity) {
        return creationActivity.interstitialAd;
    }


    // Recursively collects .pdf files below the given folder and shows their names
    public void scanPdfFiles(File folder) {
        // listFiles gives null for a non-directory or an unreadable folder, and the method then
        // adds nothing.
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Depth first: for a listing [sub, a.pdf] where sub holds b.pdf, pdfNames becomes
                // [b.pdf, a.pdf].
                if (files[i].isDirectory()) {
                    scanPdfFiles(files[i]);
                } else {
                    // Case-sensitive: report.pdf is added, while REPORT.PDF is not.
                    if (files[i].getName().endsWith(".pdf")) {
                        pdfFiles.add(files[i]);
                        pdfNames.add(files[i].getName());
                    }
                    // The adapter is rebuilt and set after every non-directory entry, PDF or not,
                    // so a tree that holds only folders never gets an adapter.
                    listAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.single_list_item, pdfNames);
                    pdfList.setAdapter(listAdapter);
                }
            }
        }
    }

    /**
     * Drops the pending dialog dismissal, which would otherwise reach a closed screen.
     */
    @Override
    public void onDestroy() {
        // A null token removes every queued callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
