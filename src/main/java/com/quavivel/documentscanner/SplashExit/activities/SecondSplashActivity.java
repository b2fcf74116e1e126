/*
 * Shows a full-screen landing screen. On creation it shows a loading dialog, starts loading two
 * interstitial ads, and prepares a one-row, sideways-scrolling grid of content cards. loadContent
 * fills that grid in one of two ways: from the network through ContentLoader, whose results arrive
 * in onItemsLoaded, or, when offline, from JSON saved under the "splash_json" preference. Loaded
 * items, links and the card background list are kept in static AppConfig fields, so they outlive
 * any single instance of this screen. Clicks open other screens, share an image, or open links and
 * the store listing. Back goes through ExitActivity, and an OK result from it finishes this screen
 * as well.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import listeners.DismissLoadingDialogTask;
import listeners.InitListener;
import listeners.InterstitialListener;
import listeners.NativeAdListener;

import adapters.ImageAdapter;

import loaders.ContentLoader;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.R;
import com.quavivel.documentscanner.SplashExit.Receiver.NetworkChangeReceiver;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import crypto.Crypto;
import models.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdRequest;
import ads.InterstitialAdHelper;

/**
 * Implements ContentLoader.Listener so loader results come back through onItemsLoaded, and
 * View.OnClickListener so one onClick handles every button id listed there.
 */
public class SecondSplashActivity extends AppCompatActivity implements  ContentLoader.Listener, View.OnClickListener
{
    /**
     * Set on each share click to the URI of the freshly written cache image, which is then
     * attached to the share intent.
     */
    public Uri imageUri;

    /**
     * onCreate shows this dialog and posts a DismissLoadingDialogTask for this activity 5000 ms
     * later; other classes reach the dialog through getLoadingDialog.
     */
    public ProgressDialog loadingDialog;
    /**
     * Interstitial for the Exit_Interstitial unit, loaded in onCreate with an InitListener;
     * showInterstitial only shows it once isLoaded reports true.
     */
    public InterstitialAdHelper interstitialHelper;

    //  Ad
    public AppConfig appConfig;
    /**
     * Second interstitial, for the SecondSplash_Interstitial_Large unit, with an
     * InterstitialListener that holds this activity; other classes reach it through
     * getInterstitialAd.
     */
    public InterstitialAd interstitialAd;

    //  CardViews Content
    public ContentLoader contentLoader;

    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public TextView titleView;

    /**
     * A new receiver is created and registered on every onResume and unregistered on onPause, so
     * it only hears broadcasts while the screen is resumed.
     */
    public NetworkChangeReceiver networkReceiver;

    /**
     * Static entry point for code holding this activity to request another Exit interstitial; it
     * does nothing while the helper is null.
     */
    public static void loadInterstitial(SecondSplashActivity activity) {
        InterstitialAdHelper interstitialHelper = activity.interstitialHelper;
        if (interstitialHelper != null) {
            interstitialHelper.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Static accessors let other classes reach the dialog and the interstitial from a reference to
     * the activity.
     */
    public static ProgressDialog getLoadingDialog(SecondSplashActivity activity) {
        return activity.loadingDialog;
    }

    public static InterstitialAd getInterstitialAd(SecondSplashActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, so it comes first; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second_splash_screen);

        //  Ad
        loadingDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();

        // The no-argument Handler posts to the main looper, since onCreate runs there, so the task
        // runs on the UI thread after five seconds.
        new Handler().postDelayed(new DismissLoadingDialogTask(this), 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.SecondSplash_Interstitial_Large));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();

        interstitialHelper = new InterstitialAdHelper(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.Exit_Interstitial));
        interstitialHelper.setAdListener(new InitListener(this));
        if (interstitialHelper != null) {
            interstitialHelper.loadAd(new AdRequest.Builder().build());
        }

        //  CardView Content
        contentLoader = new ContentLoader();
        appConfig = AppConfig.getInstance(this);

        titleView = findViewById(R.id.title_text);
        titleView.setTypeface(AppConfig.getTypeface(this));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 with HORIZONTAL orientation gives a single row of cards that scrolls
        // sideways.
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * When online, requests a native ad and the main content list, and requests the extra list
     * only if AppConfig.extraItems is empty. It then shows the cached contentItems at once or, if
     * none are cached, calls the main load. Results return through onItemsLoaded, with false for
     * main items and true for extra items.
     */
    public void loadContent() {
        if (AppConfig.isOnline(this)) {
            loadNativeAd(this, findViewById(R.id.fl_adplaceholder));
            // The false flag marks the main list; onItemsLoaded stores it in contentItems and
            // builds the adapter from it.
            contentLoader.load(this, Crypto.decrypt("143742A6E00728C52988F34AEF20DF8B774488D71ED299BFB0A3912BADFB86AC"),
                    false);

            if (AppConfig.extraItems.size() <= 0) {
                // The true flag marks the extra list, which onItemsLoaded stores without touching
                // the adapter.
                contentLoader.load(this, Crypto.decrypt("143742A6E00728C52988F34AEF20DF8B0A652A4CC578C053A5F6C466C09213EA"),
                        true);
            }

            if (AppConfig.contentItems.size() > 0) {
                setupAdapter(AppConfig.contentItems);
            } else {
                contentLoader.load(this,
                        Crypto.decrypt("143742A6E00728C52988F34AEF20DF8B774488D71ED299BFB0A3912BADFB86AC"),
                        false);
            }

        } else {
            // Offline: fall back to the saved splash data
            String savedJson = AppConfig.getPrefString(this, "splash_json");
            // Offline with an absent or empty saved string leaves the grid as it is.
            if (!TextUtils.isEmpty(savedJson)) {
                try {
                    JSONObject json = new JSONObject(savedJson);
                    // optString returns an empty string for a missing key, so only non-empty saved
                    // links replace the current AppConfig values.
                    if (!(json.optString("ac_link") == null || TextUtils.isEmpty(json.optString("ac_link")))) {
                        AppConfig.acLink = json.optString("ac_link");
                    }
                    if (!(json.optString("privacy_link") == null || TextUtils.isEmpty(json.optString("privacy_link")))) {
                        AppConfig.privacyLink = json.optString("privacy_link");
                    }
                    // getJSONArray throws JSONException when "data" is missing or not an array;
                    // the catch then skips the grid, but any links already read stay set.
                    JSONArray cards = json.getJSONArray("data");
                    if (cards.length() != 0) {
                        // Saved cards go through the same ContentLoader parser used for online
                        // data; an empty array leaves the grid unchanged.
                        setupAdapter(this.contentLoader.parseItems(cards));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates a native ad for the Exit_Facebook_Native unit and hands the ad, context and target
     * layout to NativeAdListener, which receives the ad events.
     */
    public void loadNativeAd(final Context context, final NativeAdLayout nativeAdLayout) {
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.Exit_Facebook_Native));
        nativeAd.setAdListener(new NativeAdListener(this, nativeAd, context, nativeAdLayout));
        nativeAd.loadAd();
    }

    /**
     * Shuffles the given list in place, so AppConfig.contentItems changes order when passed in. It
     * then appends one background id per item to AppConfig.cardBackgrounds and binds a new
     * ImageAdapter.
     */
    public final void setupAdapter(ArrayList<ImageItem> items) {
        Collections.shuffle(items);

        recyclerView.setVisibility(View.VISIBLE);

        // One background per item, cycling through three images
        for (int i = 0; i < items.size(); i++) {
            if (AppConfig.cardBackgroundIndex == 0) {
                AppConfig.cardBackgrounds.add(R.mipmap.li1);
                AppConfig.cardBackgroundIndex = 1;
            } else if (AppConfig.cardBackgroundIndex == 1) {
                AppConfig.cardBackgrounds.add(R.mipmap.li2);
                AppConfig.cardBackgroundIndex = 2;
            } else if (AppConfig.cardBackgroundIndex == 2) {
                AppConfig.cardBackgrounds.add(R.mipmap.li3);
                AppConfig.cardBackgroundIndex = 0;
            }
        }
        adapter = new ImageAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the Exit interstitial only once it has loaded; otherwise the click goes ahead with no
     * ad.
     */
    public final void showInterstitial() {
        if (interstitialHelper != null) {
            if (interstitialHelper.isLoaded()) {
                interstitialHelper.show();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnStart:
                // The new screen is started first, and the interstitial, if loaded, is shown right
                // after.
                startActivity(new Intent(this, ActivityHome.class));
                showInterstitial();
                break;

            case R.id.iv1:

                startActivity(new Intent(this, s_MyCreationActivity.class));
                showInterstitial();
                break;

            case R.id.easterShare:
                // The bundled share image is written to image.png in the external cache directory,
                // replacing any earlier copy, so the chooser receives a real file; a write failure
                // is rethrown as a RuntimeException.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share);
                File file = new File(getExternalCacheDir() + "/image.png");
                try {
                    FileOutputStream os = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // On API 23 and up the file is exposed through the FileProvider with authority
                // com.scanlibrary.provider; older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageUri = FileProvider.getUriForFile(this, "com.scanlibrary.provider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;

            case R.id.policy:
                // Online with no acLink shows the connection toast instead of opening a browser; a
                // failure to start the view intent is caught and shows the same toast.
                if (AppConfig.isOnline(this)) {
                    try {
                        if (AppConfig.acLink == null || AppConfig.acLink.equals("")) {
                            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.acLink)));
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.moreApp:
                // Opens WebActivity only when online and privacyLink is non-null; both paths
                // return from onClick instead of breaking.
                if (AppConfig.isOnline(this) && AppConfig.privacyLink != null) {
                    startActivity(new Intent(this, WebActivity.class));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;

            case R.id.iv7:
                openMarket();
                break;
        }
    }

    public void openMarket()
    {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intentMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Replaces a null list with an empty one, so AppConfig never receives null from here. Extra
     * items are only stored, while main items are stored and bound at once, which also shuffles
     * them in place.
     */
    @Override
    public void onItemsLoaded(ArrayList<ImageItem> items, boolean isExtra) {
        if (isExtra) {
            if (items == null) {
                items = new ArrayList<>();
            }
            AppConfig.extraItems = items;
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        AppConfig.contentItems = items;
        setupAdapter(AppConfig.contentItems);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one used in onBackPressed. The OK result is then passed on to
        // this activity's own caller.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen directly: ExitActivity is started with request code 3,
        // and onActivityResult finishes this screen only when it returns RESULT_OK.
        startActivityForResult(new Intent(this, ExitActivity.class), 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause undoes the receiver registered by
        // the preceding resume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        // CONNECTIVITY_ACTION broadcasts reach NetworkChangeReceiver, which holds this activity,
        // while the screen is resumed.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

}
