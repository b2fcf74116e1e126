package com.quavivel.documentscanner.AppContent;

import app.documentscanner.listeners.HomeNativeAdListener;
import app.documentscanner.listeners.HomeNativeAdLoader;
import app.documentscanner.listeners.HomePermissionClickListener;
import app.documentscanner.listeners.HomeScanClickListener;
import app.documentscanner.listeners.HomeVideoCallback;
import app.documentscanner.listeners.ScanButtonListener;
import app.documentscanner.listeners.SignatureButtonListener;

import Sa.d_2;
import Sa.k_2;
import Sa.l_2;

import Ua.c_2;
import Ua.j_2;

import W.Q_2;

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

import wb.BY;
import wb.YX;
import wb.i_2;
import wb.qa_2;
import wb.r_2;
import wb.uY;
import wb.ud;
import wb.za_2;

/**
 * Home screen: a native ad plus four buttons that start the app's flows.
 */
public class ActivityHome extends AppCompatActivity {
    public Button scanButton;
    public Button generateButton;
    public Button historyButton;
    public Button settingsButton;

    /**
     * Static forwarder so code holding only the activity reference can start an intent.
     */
    public static void startActivityFrom(ActivityHome homeExported, Intent intent) {
    homeExported.startActivity(intent);
    }

    /**
     * Same filling rules as the barcode screen: nativeAd must be a qa_2, and when vc.a() is false
     * element 0 of its b list must exist.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView) {
        k_2 vc = nativeAd.h();
        vc.a(new HomeVideoCallback(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((r_2)((qa_2)nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        // All asset views are registered before content is applied, and setNativeAd is called
        // last.
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        qa_2 nativeAdmob = (qa_2) nativeAd;
        // A missing icon collapses with GONE. The missing price, store, rating and advertiser
        // fields use INVISIBLE and keep their space.
        if (nativeAdmob.c == null) {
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
     * Each builder step is guarded separately. A RemoteException is logged and loading continues
     * with the remaining steps.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        String googleAdId = getString(2131755049);
        Q_2.a((Object) this, (Object) "context cannot be null");
        BY nativeAdBuilder = uY.a.c.a(this, googleAdId, new ud());
        HomeNativeAdLoader listener = new HomeNativeAdLoader(this, adContainer);
        try {
            nativeAdBuilder.a(new za_2(listener));
        } catch (RemoteException e) {
            Q_2.d("Failed to add google native ad listener", e);
        }
        l_2 videoOptions = new l_2.a_2().a();
        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.e = videoOptions;
        c_2 nativeAdOptions = optionsBuilder.a();
        try {
            nativeAdBuilder.a(new i_2(nativeAdOptions));
        } catch (RemoteException e) {
            Q_2.d("Failed to specify native ad options", e);
        }
        // HomeNativeAdListener is attached as the ad listener for this load.
        HomeNativeAdListener adListener = new HomeNativeAdListener(this);
        try {
            nativeAdBuilder.a(new YX(adListener));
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

    public static void populateNativeAdFor(ActivityHome homeExported, j_2 nativeAd, UnifiedNativeAdView adView) {
        homeExported.populateNativeAd(nativeAd, adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup is inside one try. An exception leaves the screen with only the views
        // and listeners set before the failure point.
        try {
            super.onCreate(savedInstanceState);
            setContentView(2131558432);
            loadNativeAd((LinearLayout) findViewById(R.id.ad_unit_start));
            scanButton = (Button) findViewById(R.id.scanDocumentButton);
            generateButton = findViewById(R.id.generateButton);
            historyButton = findViewById(R.id.historyButton);
            settingsButton = findViewById(R.id.settingsButton);

            scanButton.setOnClickListener(new HomePermissionClickListener(this));
            generateButton.setOnClickListener(new HomeScanClickListener(this));
            historyButton.setOnClickListener(new ScanButtonListener(this));
            settingsButton.setOnClickListener(new SignatureButtonListener(this));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Click listener that opens the scanner with the content type fixed when it is created.
     */
    public class OptionClickListener implements View.OnClickListener {

        public int contentType;

        public OptionClickListener(int selectContent) {
            this.contentType = selectContent;
        }

        @Override
        public void onClick(View view) {
            openScanner(this.contentType);
        }
    }

    /**
     * Puts contentType under the "selectContent" extra. Request code 99 identifies this launch
     * when the result comes back.
     */
    public void openScanner(int contentType) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("selectContent", contentType);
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
