/*
 * Shows a full-screen splash image loaded with Glide and starts loading the Exit interstitial,
 * with a SplashLoadListener bound to this screen. The static showInterstitial lets code holding
 * the screen show that ad once it has loaded, and the back button is ignored.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.quavivel.documentscanner.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.SplashLoadListener;

import ads.AdRequest;
import ads.InterstitialAdHelper;

public class SplashScreen extends AppCompatActivity {

    public ImageView splashImage;
    public InterstitialAdHelper interstitialHelper;

    /**
     * Shows the interstitial only if the helper exists and reports it loaded; otherwise does
     * nothing.
     */
    public static void showInterstitial(SplashScreen screen) {
        InterstitialAdHelper interstitialHelper = screen.interstitialHelper;
        if (interstitialHelper != null && interstitialHelper.isLoaded()) {
            screen.interstitialHelper.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // Registers this device id as a test device in the com.facebook.ads internal settings.
        AdInternalSettings.addTestDevice("7e5be603-6ddd-4aba-9b92-1a7c1e9f09c0");

        splashImage = findViewById(R.id.splash_image);

        // Load the splash resource into the image view
        Glide.with(this).load(R.raw.splash_icon).into(splashImage);

        interstitialHelper = new InterstitialAdHelper(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.Exit_Interstitial));
        // SplashLoadListener receives this screen, which gives ad events a path back to it.
        interstitialHelper.setAdListener(new SplashLoadListener(this));
        if (interstitialHelper != null) {
            interstitialHelper.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }
}
