/*
 * Covers SecondSplashActivity: where its buttons lead, its loading dialog and interstitial, exit
 * confirmation through ExitActivity, and its card loader. The loader is tested against a local
 * HTTP server, from saved JSON while offline, and through connectivity broadcasts. AppConfig keeps
 * links and card lists in static fields, and FileProvider caches roots statically. reset() clears
 * both before each test so one test's values cannot leak into the next. Offline is simulated by
 * removing the active network info, and online restores the network captured at reset.
 */
package com.quavivel.documentscanner.SplashExit.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documentscanner.listeners.ScannerApp;
import com.quavivel.documentscanner.R;
import com.scanlibrary.FileProviderRoots;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;
import models.ImageItem;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start screen and its app cards. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Two cards plus the two links; the same string serves as the server's response and as saved
     * preferences, and is expected back verbatim once the loader saves it.
     */
    static final String CARDS = "{\"ac_link\":\"https://a.test/ac\",\"privacy_link\":\"https://a.test/p\",\"data\":["
            + "{\"name\":\"One\",\"icon\":\"i1\",\"link\":\"https://a.test/1\"},{\"name\":\"Two\",\"icon\":\"i2\",\"link\":\"https://a.test/2\"}]}";
    Application app;
    ConnectivityManager cm;
    NetworkInfo net;

    @Before
    public void reset() throws Exception {
        // Each test has its own storage folders, so provider roots cached by an earlier test would
        // point to the wrong place.
        FileProviderRoots.clear();
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captures the default network before any test removes it, so online(true) can put back
        // the same object.
        net = cm.getActiveNetworkInfo();
        AppConfig.acLink = AppConfig.privacyLink = null;
        AppConfig.contentItems = new ArrayList<>();
        AppConfig.extraItems = new ArrayList<>();
    }

    SecondSplashActivity start() {
        return Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
    }

    void online(boolean on) {
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    /**
     * Returns the intent the click started, or null if it started none; each call consumes the
     * recorded intent.
     */
    Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    void saveJson(String json) {
        // commit writes synchronously, so the JSON is in place before the activity reads it.
        app.getSharedPreferences(ScannerApp.prefsName, Context.MODE_PRIVATE).edit().putString("splash_json", json).commit();
    }

    /**
     * Gives background work up to 100 rounds of draining the main looper and sleeping 50 ms (about
     * five seconds), then fails if the condition still does not hold.
     */
    void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void buttonsLeadWhereTheySay() throws Exception {
        SecondSplashActivity a = start();
        assertEquals(s_MyCreationActivity.class.getName(), click(a, R.id.iv1).getComponent().getClassName());

        // The shared file must come through com.scanlibrary.provider as a content Uri that can
        // actually be opened and read, which also needs the provider roots cleared in reset().
        Intent chooser = click(a, R.id.easterShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.scanlibrary.provider", stream.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(stream).read() >= 0);

        // reset() nulls both links, so each is set just before the click that uses it.
        AppConfig.acLink = "https://a.test/ac";
        Intent view = click(a, R.id.policy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.acLink, view.getDataString());

        AppConfig.privacyLink = "https://a.test/p";
        Intent web = click(a, R.id.moreApp);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The WebView is the first child of the content frame, and it must have loaded the privacy
        // link.
        WebView page = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConfig.privacyLink, shadowOf(page).getLastLoadedUrl());

        assertEquals("market://details?id=" + app.getPackageName(), click(a, R.id.iv7).getDataString());
        // From now on startActivity throws when nothing resolves the intent; with no store app
        // installed, the rating click starts nothing and shows the connection toast instead.
        shadowOf(app).checkActivities(true);
        assertNull(click(a, R.id.iv7));
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());

        // Offline, neither link button starts anything, and each shows one toast, making two after
        // the reset.
        online(false);
        ShadowToast.reset();
        assertNull(click(a, R.id.policy));
        assertNull(click(a, R.id.moreApp));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void adsCloseTheDialogAndReload() {
        SecondSplashActivity a = start();
        assertFalse(a.loadingDialog.isShowing());
        a.loadingDialog.show();
        // Advances simulated main-looper time by five seconds; the dialog shown by hand must have
        // been dismissed within that time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(a.loadingDialog.isShowing());

        // The start button uses up the loaded interstitial, and draining the looper afterwards
        // loads a fresh one.
        assertTrue(a.interstitialHelper.isLoaded());
        click(a, R.id.btnStart);
        assertFalse(a.interstitialHelper.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.interstitialHelper.isLoaded());
    }

    @Test
    public void backThenYesFinishes() {
        SecondSplashActivity a = start();
        a.onBackPressed();
        // Back asks for confirmation by starting ExitActivity for a result.
        Intent exit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // No runs first because after Yes the splash is finishing and cannot show that No left it
        // open; each button gets a fresh ExitActivity built from the same intent.
        for (int button : new int[] {R.id.btnNo, R.id.btnYes}) {
            ExitActivity e = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
            e.findViewById(button).performClick();
            assertTrue(e.isFinishing());
            shadowOf(a).receiveResult(exit, shadowOf(e).getResultCode(), null);
            assertEquals(button == R.id.btnYes, a.isFinishing());
        }
    }

    @Test
    public void loaderFetchesAndSavesCards() throws Exception {
        // Port 0 lets the system choose a free loopback port. Only /cards is served; the server
        // answers 404 to any other path, which the /missing load relies on.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cards", x -> {
            byte[] body = CARDS.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            SecondSplashActivity a = start();
            a.contentLoader.load(a, base + "/cards", false);
            waitUntil(() -> a.adapter != null);
            assertEquals(2, a.adapter.getItemCount());
            // After loading, the raw JSON is stored under splash_json and the privacy link is
            // parsed into AppConfig.
            assertEquals(CARDS, AppConfig.getPrefString(a, "splash_json"));
            assertEquals("https://a.test/p", AppConfig.privacyLink);

            // The sentinel is compared by reference to the same literal, so any value the callback
            // stores, including null, ends the wait; the missing page must deliver null items.
            Object[] got = {"none"};
            a.contentLoader.load((items, extra) -> got[0] = items, base + "/missing", false);
            waitUntil(() -> got[0] != "none");
            assertNull(got[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineShowsSavedCardsAndOnlineLoads() throws Exception {
        saveJson(CARDS);
        online(false);
        // The broadcast is sticky, so the activity's receiver gets this offline state as soon as
        // it registers during setup and falls back to the saved cards.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SecondSplashActivity a = start();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes the RecyclerView create its row views; without
        // this getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        ImageItem first = a.adapter.items.get(0);
        assertEquals(first.name, ((TextView) list.getChildAt(0).findViewById(R.id.card_name)).getText());
        list.getChildAt(0).performClick();
        assertEquals(first.link, shadowOf(app).getNextStartedActivity().getDataString());

        // Saved JSON without data; a second offline broadcast must re-read the links from it.
        saveJson("{\"ac_link\":\"https://b.test/ac\",\"privacy_link\":\"https://b.test/p\"}");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://b.test/ac", AppConfig.acLink);
        assertEquals("https://b.test/p", AppConfig.privacyLink);

        // While offline the ad placeholder stays empty; the online broadcast starts a load that
        // leaves the adapter empty and extraItems set, and one ad view is added.
        ViewGroup ad = a.findViewById(R.id.fl_adplaceholder);
        assertEquals(0, ad.getChildCount());
        online(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> a.adapter.getItemCount() == 0 && AppConfig.extraItems != null);
        assertEquals(1, ad.getChildCount());
    }
}
