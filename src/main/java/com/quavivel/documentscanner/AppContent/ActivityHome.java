/*
 * Runs the home screen. onCreate inflates the layout, requests one native ad for the ad_unit_start
 * container, and gives each of the four buttons a click listener built with this activity. The
 * native ad path mirrors the barcode screen: loadNativeAd registers a HomeNativeAdLoader holding
 * the container plus a HomeNativeAdListener, and populateNativeAd fills a UnifiedNativeAdView from
 * a loaded ad. openScanner launches ScanActivity for a result, carrying the chosen content type,
 * either directly or through OptionClickListener. Static helpers let code that holds only the
 * activity start intents or fill an ad view.
 */
package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.HomeNativeAdListener;
import app.documentscanner.listeners.HomeNativeAdLoader;
import app.documentscanner.listeners.HomePermissionClickListener;
import app.documentscanner.listeners.HomeScanClickListener;
import app.documentscanner.listeners.HomeVideoCallback;
import app.documentscanner.listeners.ScanButtonListener;
import app.documentscanner.listeners.SignatureButtonListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.scanlibrary.ScanActivity;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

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

public class ActivityHome extends AppCompatActivity {
    /**
     * All four buttons are assigned in onCreate and stay null if setup fails before reaching them.
     */
    public Button scanButton;
    public Button generateButton;
    public Button historyButton;
    public Button settingsButton;

    /**
     * A plain startActivity with no request code, so no result comes back from the started screen.
     */
    public static void startActivityFrom(ActivityHome activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Same filling rules as the barcode screen: nativeAd must be a NativeAdData, and without video
     * element 0 of its images list must exist.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle events for this ad go to a HomeVideoCallback that holds this activity.
        videoController.setLifecycleCallbacks(new HomeVideoCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }
        // All asset views are registered before any text or image is set on them.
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
        // A missing icon uses GONE, which removes its space. Missing price, store, rating or
        // advertiser use INVISIBLE, which keeps their space in the layout.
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
     * Each builder step catches RemoteException and only logs it, so the request still goes ahead
     * with whatever was attached. Only a failing createLoader leaves adLoader null, in which case
     * no ad is requested.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdsUtils.checkNotNull(this, "context cannot be null");
        AdLoaderService nativeAdBuilder = AdsProvider.instance.loaderFactory.createAdLoaderService(this, getString(R.string.admob_native_ad_id), new AdSettings());
        // Only this loaded-ad listener receives the container the ad is shown in.
        HomeNativeAdLoader listener = new HomeNativeAdLoader(this, adContainer);
        try {
            nativeAdBuilder.setNativeAdListener(new NativeAdLoadedListenerAdapter(listener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            nativeAdBuilder.setNativeAdOptions(new NativeAdOptionsAdapter(nativeAdOptions));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        // The general ad listener is separate from the loaded listener above and receives only the
        // activity.
        HomeNativeAdListener adListener = new HomeNativeAdListener(this);
        try {
            nativeAdBuilder.setAdListener(new AdListenerAdapter(adListener));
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

    public static void populateNativeAdFor(ActivityHome activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup sits inside one try. Any exception, such as a null from findViewById for
        // an id absent from the layout, is printed, and the remaining steps are skipped, leaving
        // the activity open with only what ran before it.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);
            loadNativeAd(findViewById(R.id.ad_unit_start));
            scanButton = findViewById(R.id.scanDocumentButton);
            generateButton = findViewById(R.id.generateButton);
            historyButton = findViewById(R.id.historyButton);
            settingsButton = findViewById(R.id.settingsButton);

            // What each click does is decided by the listener class passed here, so check that
            // class when changing a button's behaviour.
            scanButton.setOnClickListener(new HomePermissionClickListener(this));
            generateButton.setOnClickListener(new HomeScanClickListener(this));
            historyButton.setOnClickListener(new ScanButtonListener(this));
            settingsButton.setOnClickListener(new SignatureButtonListener(this));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An inner, non-static class, so each instance holds the enclosing activity and calls its
     * openScanner with the content type it was built with.
     */
    public class OptionClickListener implements View.OnClickListener {

        /**
         * Passed through unchanged as the "selectContent" extra.
         */
        public int contentType;

        public OptionClickListener(int contentType) {
            this.contentType = contentType;
        }

        @Override
        public void onClick(View view) {
            openScanner(this.contentType);
        }
    }

    /**
     * Puts contentType under the "selectContent" extra and starts ScanActivity with request
     * code 99.
     */
    public void openScanner(int contentType) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("selectContent", contentType);
        // Any result for this launch comes back tagged with request code 99.
        startActivityForResult(intent, 99);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
