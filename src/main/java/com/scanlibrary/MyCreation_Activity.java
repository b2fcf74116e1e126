package com.scanlibrary;

import app.norralix.AdClosedCallback;
import app.norralix.AppConstants;
import app.norralix.BackClickListener;
import app.norralix.DismissRunnable;
import app.norralix.InterstitialListener;
import app.norralix.NativeAdFailedListener2;
import app.norralix.NativeAdLoadedListener2;
import app.norralix.PreviewItemClickListener;
import app.norralix.WallpaperGridAdapter;

import Sa.d_2;
import Sa.k_2;
import Sa.l_2;

import Ua.c_2;
import Ua.j_2;

import W.Q_2;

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

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.r_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * Lists image files from the app's folder in a grid and shows a loading dialog, an interstitial ad
 * and a native ad on the same screen.
 */
public class MyCreation_Activity extends AppCompatActivity {
    public GridView imageGrid;
    public WallpaperGridAdapter gridAdapter;
    public ProgressDialog loadingDialog;
    /**
     * Static, so the list outlives each activity instance; onCreate clears it before refilling.
     */
    public static ArrayList<String> imagePaths;
    public ImageView backButton;
    private final Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    public static int imageCount = 0;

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
        // The dialog shown above is handed to DismissRunnable 5000 ms (5 s) later, whether or not
        // any ad has loaded by then.
        handler.postDelayed(new DismissRunnable(MyCreation_Activity.this), 5000);

        interstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_FULLSCREEN_NEW));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
        LinearLayout adContainer = findViewById(R.id.mylist_ad_container);
        loadNativeAds(adContainer);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        imageGrid = (GridView) findViewById(R.id.imageGrid);
        // The adapter receives imagePaths before it is cleared and refilled below; the grid only
        // gets the adapter after the loop.
        gridAdapter = new WallpaperGridAdapter(this, imagePaths);
        imagePaths.clear();
        // Folder is external storage root + "/" + APP_TITLE + "/", e.g.
        // "/storage/emulated/0/<APP_TITLE>/".
        String path = Environment.getExternalStorageDirectory().getPath();
        path = path + "/" + AppConstants.APP_TITLE + "/";
        File file = new File(path);
        // listFiles returns null when the folder is missing or unreadable, and an empty array when
        // it holds nothing.
        File[] list = file.listFiles();
        if (list != null) {
            // Newest files last in the folder listing, so walk it backwards
            for (int i = list.length - 1; i >= 0; i--) {
                File imageFile = list[i];
                String imagePath = imageFile.toString();
                File mfile = new File(imagePath);
                Log.d("" + mfile.length(), "" + mfile.length());
                // Files of 1024 bytes or less are only logged and left out: 1024 bytes is skipped,
                // 1025 is kept.
                if (mfile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (mfile.toString().contains(".jpg") || mfile.toString().contains(".png") || mfile.toString().contains(".jpeg")) {
                    imagePaths.add(imagePath);
                }
                System.out.println(imagePath);
            }
        } else {
            System.out.println("Empty Folder");
        }
        imageGrid.setAdapter(gridAdapter);
        imageGrid.setOnItemClickListener(new PreviewItemClickListener(this));
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    public void loadNativeAds(LinearLayout lnr) {
        String adUnitId = getString(R.string.Original_Native);
        Q_2.a((Object) this, (Object) "context cannot be null");
        // Each registration below has its own try, so a RemoteException in one still lets the
        // later ones run.
        BY builder1 = uY.a.c.a(this, adUnitId, new ud());

        NativeAdLoadedListener2 listener2 = new NativeAdLoadedListener2(this, lnr);
        try {
            builder1.a(new za_2(listener2));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }

        Sa.c_2 adLoader;

        // Default video options are placed in field e of the native options builder before it is
        // built.
        l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 nat = new c_2.a_2();
        nat.e = videoOptions;
        c_2 nativeAdOptions = nat.a();
        try {
            builder1.a(new i_2(nativeAdOptions));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }

        NativeAdFailedListener2 failedListener2 = new NativeAdFailedListener2(this);
        try {
            builder1.a(new YX(failedListener2));
        } catch (RemoteException e) {
            Q_2.d("Failed to set AdListener.", e);
        }
        try {
            adLoader = new Sa.c_2(this, builder1.oa());
        } catch (RemoteException e) {
            Q_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        d_2 adRequest1 = new d_2.a_2().a();
        if (adLoader != null) {
            adLoader.a(adRequest1);
        }
    }


    /**
     * Binds every asset of the loaded native ad to the matching child view of adView.
     */
    public final void populateAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        k_2 adCallbacks = nativeAd.h();
        adCallbacks.a(new AdClosedCallback(this));

        MediaView mediaView = adView.findViewById(R.id.adMedia);
        ImageView mainImage = adView.findViewById(R.id.adImage);
        // When true the ad is shown in the media view, otherwise as a plain image; the unused view
        // is removed with GONE.
        if (adCallbacks.a()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            // This branch reads the first entry of b, so it needs that list to hold at least one
            // item.
            r_2 item = (r_2) ((qa_2) nativeAd).b.get(0);
            mainImage.setImageDrawable(item.b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.adTitle));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setCallToActionView(adView.findViewById(R.id.adCallToAction));
        adView.setIconView(adView.findViewById(R.id.adIcon));
        adView.setPriceView(adView.findViewById(R.id.adPrice));
        adView.setStarRatingView(adView.findViewById(R.id.adStars));
        adView.setStoreView(adView.findViewById(R.id.adStore));
        adView.setAdvertiserView(adView.findViewById(R.id.adAdvertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        qa_2 wrapper = (qa_2) nativeAd;
        if (wrapper.c == null) {
            // A missing icon uses GONE so it takes no space; the other optional fields below use
            // INVISIBLE and keep their layout space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(wrapper.c.b);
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Static accessors let the listener classes reach this activity's fields.
     */
    public static ProgressDialog getLoadingDialog(MyCreation_Activity activity) {
        return activity.loadingDialog;
    }

    public static void bindNativeAd(MyCreation_Activity activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        activity.populateAdView(nativeAd, adView);
    }

    public static InterstitialAd getInterstitialAd(MyCreation_Activity activity) {
        return activity.interstitialAd;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Drops the pending dialog dismissal, which would otherwise reach a closed screen.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
