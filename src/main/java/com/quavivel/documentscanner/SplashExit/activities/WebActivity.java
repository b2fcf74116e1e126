/*
 * One screen filled by a WebView built in code, with no layout file.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;

/**
 * Shows the page at AppConfig.privacyLink in a WebView.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The link is read once at creation, so a later change to the static field does not reload
        // a screen that is already open.
        webView.loadUrl(AppConfig.privacyLink);
    }
}
