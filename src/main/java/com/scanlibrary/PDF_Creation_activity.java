package com.scanlibrary;

import app.norralix.DismissDialogRunnable;
import app.norralix.InterstitialAdHandler;
import app.norralix.NativeAdLoadedCallback;
import app.norralix.NativeAdFailedListener;
import app.norralix.NativeAdEmptyListener;
import app.norralix.AppConstants;
import app.norralix.FinishClickListener;
import app.norralix.PdfItemClickListener;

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

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.r_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * Lists every .pdf file under the FINAL_PDF_NAME folder, searching subfolders too, with native and
 * interstitial ads.
 */
public class PDF_Creation_activity extends AppCompatActivity {
    public ImageView backButton;
    public ListView pdfList;
    public ProgressDialog loadingDialog;
    private final Handler handler = new Handler();
    public ArrayAdapter<String> listAdapter;
    public InterstitialAd interstitialAd;
    /**
     * pdfFiles is static and outlives the activity, while pdfNames is new per instance; both are
     * appended together, so index i names the same file in each.
     */
    public static ArrayList<File> pdfFiles = new ArrayList<File>();
    public ArrayList<String> pdfNames = new ArrayList<String>();

    /**
     * Binds the loaded native ad's assets to adView; media view versus image is chosen from
     * adCallbacks.a().
     */
    public final void populateAdView(j_2 nativeAd, UnifiedNativeAdView adView) {

        k_2 adCallbacks = nativeAd.h();

        adCallbacks.a(new NativeAdEmptyListener(this));

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.adMedia);
        ImageView mainImage = adView.findViewById(R.id.adImage);

        if (adCallbacks.a()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            // Reads the first entry of b, so this branch needs at least one item there.
            r_2 obj = (r_2) ((qa_2) nativeAd).b.get(0);
            mainImage.setImageDrawable(obj.b);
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
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(wrapper.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Absent price, store, rating and advertiser use INVISIBLE and keep their space; the icon
        // uses GONE.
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

        // Runs after all asset views are registered.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_layout);
        loadingDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // The dialog is passed to DismissDialogRunnable after 5000 ms, independent of ad loading.
        handler.postDelayed(new DismissDialogRunnable(PDF_Creation_activity.this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_FULLSCREEN_NEW));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
        LinearLayout adContainer = findViewById(R.id.mylist_ad_container);
        loadNativeAds(adContainer);
        // Without this, entries from an earlier instance would stay in the static list and be
        // listed again.
        pdfFiles.clear();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new FinishClickListener(this));
        pdfList = (ListView) findViewById(R.id.pdf_list_view);
        // The click listener is set before any adapter exists; the adapter is attached during the
        // scan.
        pdfList.setOnItemClickListener(new PdfItemClickListener(this));
        // The path is external storage root + "/" + FINAL_PDF_NAME + "/".
        scanPdfFiles(new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConstants.FINAL_PDF_NAME + "/"));
    }

    public void loadNativeAds(LinearLayout lnr) {
        String adUnitId = getString(R.string.Original_Native);
        Q_2.a((Object) this, (Object) "context cannot be null");
        BY builder1 = uY.a.c.a(this, adUnitId, new ud());

        NativeAdLoadedCallback callback = new NativeAdLoadedCallback(this, lnr);
        try {
            builder1.a(new za_2(callback));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }

        Sa.c_2 adLoader;

        l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 nat = new c_2.a_2();
        nat.e = videoOptions;
        c_2 nativeAdOptions = nat.a();
        try {
            builder1.a(new i_2(nativeAdOptions));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }

        NativeAdFailedListener failedListener = new NativeAdFailedListener(this);
        try {
            builder1.a(new YX(failedListener));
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

    public static ProgressDialog getLoadingDialog(PDF_Creation_activity creationActivity) {
        return creationActivity.loadingDialog;
    }

    public static void bindNativeAd(PDF_Creation_activity creationActivity, j_2 nativeAd, UnifiedNativeAdView adView) {
        creationActivity.populateAdView(nativeAd, adView);
    }

    public static InterstitialAd getInterstitialAd(PDF_Creation_activity creationActivity) {
        return creationActivity.interstitialAd;
    }


    // Recursively collects .pdf files below the given folder and shows their names
    public void scanPdfFiles(File basePath) {
        // A null result (missing or unreadable folder) adds nothing; if no plain file is ever met,
        // the list never gets an adapter.
        File[] files = basePath.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Depth-first: a subfolder's PDFs are inserted where the subfolder falls in
                    // the listing, which has no guaranteed order.
                    scanPdfFiles(files[i]);
                } else {
                    // Case-sensitive suffix test: "a.pdf" matches, "A.PDF" does not.
                    if (files[i].getName().endsWith(".pdf")) {
                        pdfFiles.add(files[i]);
                        pdfNames.add(files[i].getName());
                    }
                    // A new adapter is built for every plain file, PDF or not; the last one built
                    // is the one shown.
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
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
