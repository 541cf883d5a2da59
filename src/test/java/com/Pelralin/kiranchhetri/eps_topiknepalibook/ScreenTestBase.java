/*
 * Fixes the shared test environment before each screen test and clears it afterwards. Before each
 * test it starts a file server over a fresh temp folder, routes *.example hosts to it, makes every
 * media source report a fixed length, records each player created, and installs an interstitial
 * that counts displays. After each test it stops the server and clears the static ad. The helpers
 * run the main looper after every click or tap, so the work that click posted has finished before
 * the caller checks anything.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import fileserver.FileServer;
import listener.RateDialogListener;

/**
 * What the screen tests share: the file-server stand-in routed for the *.example hosts, media the
 * player can open, the interstitial as MainActivity creates it, and helpers to wait for downloads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * The server's root folder. serve() writes files under it, and a URL's path maps directly to a
     * path inside it.
     */
    public File served;
    public FileServer server;
    /**
     * Counts displays of the interstitial. MaxInterstitialAd.showAd reports a display only when
     * the ad was ready, and at most once per load.
     */
    public int adsShown;
    /** Every player made since the test began, oldest first. */
    public final ArrayList<MediaPlayer> players = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // A new folder for each test means files served in one test are never visible to another.
        served = Files.createTempDirectory("served").toFile();
        server = new FileServer(served);
        // route() installs the URL handler only once per JVM. Later calls only point it at this
        // test's port.
        server.route();
        // Every source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Players answer a call made in the wrong state as a device does: a released one throws,
        // any other goes to its error state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        // Passing null for the activity works with the MaxInterstitialAd shown, whose constructor
        // ignores both arguments.
        AdManager.interstitialAd = new MaxInterstitialAd("test", null);
        AdManager.interstitialAd.setListener(new RateDialogListener() {
            @Override
            public void onAdDisplayed() {
                adsShown++;
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
        // The ad is static, so it is cleared here to stop a later test from seeing this test's ad
        // or its listener.
        AdManager.interstitialAd = null;
    }

    /** Puts a file on the server at the path of the given URL. */
    public void serve(String url) throws IOException {
        File file = new File(served, new URL(url).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("data of " + url).getBytes("UTF-8"));
    }

    public static void networkOff() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null info for both Wi-Fi and mobile leaves the device with no connection of either kind.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** A device with no mobile radio, connected over Wi-Fi. */
    public static void wifiOnly() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Runs the main looper (and lets background tasks run) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any waiting, so one that is already true returns at
        // once. Otherwise it polls every 20 ms and fails with "timed out" after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String title(AlertDialog dialog) {
        // String.valueOf turns a missing title into the text "null" instead of throwing, so
        // comparisons simply fail.
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    /** Waits until the newest dialog has the given title and returns it. */
    public static AlertDialog dialogTitled(String title) throws InterruptedException {
        // Only the newest dialog is checked. A matching dialog that a later one has replaced does
        // not count.
        waitFor(() -> latestDialog() != null && title.equals(title(latestDialog())));
        return latestDialog();
    }

    /** Waits until the newest dialog says the given message and returns it. */
    public static AlertDialog dialogSaying(String message) throws InterruptedException {
        waitFor(() -> latestDialog() != null && message.equals(String.valueOf(shadowOf(latestDialog()).getMessage())));
        return latestDialog();
    }

    /** Marks the English book as downloaded, so selfenglishlist does not ask for it. */
    public static void skipEnglishDownload() {
        // commit() writes synchronously, so the flag is saved before any screen the test builds
        // afterwards reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("nepkey", false).commit();
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button that shows the given text, as a user would. */
    public static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches part of the text and ignores case, so "1" would also find
        // "10". The filter keeps only views whose text matches exactly, and exactly one must
        // remain.
        found.removeIf(view -> !text.equals(String.valueOf(((TextView) view).getText())));
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row N of a list screen and returns the intent it started. */
    public static Intent tapRow(Activity activity, int listId, int row) {
        ListView list = activity.findViewById(listId);
        // The row view is built new from the adapter, and the row index is passed as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Returns null when the tap started no activity, and removes the intent from the shadow's
        // queue, so every call sees only its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }
}
