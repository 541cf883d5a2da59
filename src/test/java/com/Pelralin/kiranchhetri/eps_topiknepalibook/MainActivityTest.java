/*
 * Checks the home screen of MainActivity and the features it reaches: the section buttons, the
 * navigation drawer, the feedback screen and the rate prompt stored by RateManager. Every launch
 * goes through start(), which clears the recorded dialogs first, so getLatestAlertDialog shows
 * only what that launch opened. started() turns the next started intent into either a class name
 * or "action data" text, and the tests compare that text. The rate tests control the prompt by
 * writing the install date, launch count and remind time straight into the
 * "android_rate_pref_file" preferences before a launch.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import rate.RateManager;

/**
 * Native graphics make draw() produce real pixels for the saved picture and let settle() advance
 * the drawer animation frame by frame.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends ScreenTestBase {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private SharedPreferences rate;

    @Before
    public void freshRatePrompt() {
        // A static field can outlive a single test, so it is cleared here to stop one test's
        // prompt state from leaking into the next.
        RateManager.instance = null;
        rate = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    private static MainActivity start() {
        // Clearing the dialog record first lets a test assert that this launch in particular
        // opened no dialog.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the drawer's slide run: it moves a step on each frame drawn. */
    private static void settle(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so this relies on the window
        // having been laid out by setup().
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 50 ms each gives 2 seconds of main-looper time, with a draw after each
        // step.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /** The start command: the home screen opens and a picture of it is written to target/. */
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
        // MainActivity must have created and loaded the interstitial. The MaxInterstitialAd shown
        // here becomes ready as soon as loadAd is called.
        assertTrue(AdManager.interstitialAd.isReady());
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream throws FileNotFoundException if the target folder does not exist.
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachButtonOpensItsSection() {
        MainActivity main = start();
        // Each pair is the button's exact text and the simple class name of the screen it should
        // start.
        String[][] buttons = {{"EPS-TOPIK Book", "book"}, {"EPS-TOPIK Book in English", "selfenglishlist"},
                {"Grammar", "grammerlist"}, {"Chapter Meanings", "meaninglist"}, {"Basic Meanings", "basicmeaninglist"},
                {"Reading Quiz", "quizereadinglist"}};
        for (String[] button : buttons) {
            clickText(main, button[0]);
            assertEquals(button[0], MainActivity.class.getPackage().getName() + "." + button[1], started(main));
        }
        clickText(main, "Vocabulary with Images");
        // While the vocabulary package is not installed, the button opens its store page.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.epsbookvocabulary", started(main));

        // Once the package is installed and has a launcher activity, the same button starts that
        // activity directly instead.
        PackageInfo vocabulary = new PackageInfo();
        vocabulary.packageName = "com.example.epsbookvocabulary";
        shadowOf(main.getPackageManager()).installPackage(vocabulary);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = vocabulary.packageName;
        launcher.activityInfo.name = vocabulary.packageName + ".Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(vocabulary.packageName), launcher);
        clickText(main, "Vocabulary with Images");
        assertEquals(vocabulary.packageName + ".Main", started(main));
    }

    @Test
    public void drawerItemsDoWhatTheMenuDoesAndBackClosesTheDrawer() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        String app = MainActivity.class.getPackage().getName();
        int[] items = {R.id.feedback, R.id.Pravicy_policy, R.id.Rateme};
        String[] opens = {app + ".feedback", app + ".privacy", Intent.ACTION_VIEW + " market://details?id=" + main.getPackageName()};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation shows the drawer at once. Closing it after an item is
            // chosen is animated, which is why settle() runs before isDrawerOpen is checked.
            drawer.openDrawer(GravityCompat.START, false);
            main.onNavigationItemSelected(navigation.getMenu().findItem(items[i]));
            assertEquals(opens[i], started(main));
            settle(main);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes an open drawer. The second, with the drawer shut, finishes
        // the activity.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackIsSentThroughTheDevicesApps() {
        feedback screen = Robolectric.buildActivity(feedback.class).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.feedbacktext)).setText("Great book");
        clickText(screen, "Send");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text is not sent directly: a chooser wraps a plain-text ACTION_SEND that carries the
        // typed feedback.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Great book", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratePromptWaitsForThreeDaysAndThreeLaunches() {
        // The first launches keep the install date close to now, so no prompt appears. The date is
        // then set four days back with the count at 1. One more launch still shows nothing and the
        // next shows the prompt, which fits a threshold of three launches.
        start();
        start();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 4 * DAY)
                .putInt("android_rate_launch_times", 1).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        assertEquals("Rate this app", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    private MainActivity promptShown() {
        // Four days and five launches are already past both thresholds, so the very next start
        // shows the prompt.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 4 * DAY)
                .putInt("android_rate_launch_times", 5).commit();
        MainActivity main = start();
        assertEquals("Rate this app", title(ShadowAlertDialog.getLatestAlertDialog()));
        return main;
    }

    @Test
    public void rateButtonsOpenTheStoreRemindLaterOrStopThePrompt() {
        MainActivity main = promptShown();
        // The positive button opens the store, and after that no later launch prompts again.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + main.getPackageName(), started(main));
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the file resets the install date and counts, so each button is checked from a
        // fresh prompt.
        rate.edit().clear().commit();
        promptShown();
        // The neutral button postpones the prompt. Moving the stored remind time three days back
        // makes the prompt due again on the next launch.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        rate.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 3 * DAY).commit();
        start();
        assertEquals("Rate this app", title(ShadowAlertDialog.getLatestAlertDialog()));

        rate.edit().clear().commit();
        promptShown();
        // The negative button turns the prompt off for later launches.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOkFallsBackToTheWebStorePageWithoutAStoreApp() {
        MainActivity main = promptShown();
        // With activity checking on, starting an intent that no activity handles throws. The
        // market link therefore fails, and only the https page, which the registered browser
        // handles, can be opened.
        shadowOf(main.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW + " " + page, started(main));
        // Accepting also stores the agree flag as false. The check uses a default of true so that
        // a missing key fails it.
        assertFalse(rate.getBoolean("android_rate_is_agree_show_dialog", true));
    }
}
