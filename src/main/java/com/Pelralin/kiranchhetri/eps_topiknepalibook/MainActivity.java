/*
 * Home screen of the app. onCreate shows the layout and loads the banner, asks for storage
 * permissions, updates the rate-prompt counters kept in shared preferences, and may show a
 * three-button rating dialog. It then starts the ad SDKs, places an interstitial in AdManager's
 * static field and wires up the navigation drawer. Drawer selections go through the same handler
 * as the options menu. The remaining public methods each open one screen, or open another app or
 * its store page.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;

import java.util.Date;

import listener.RateDialogListener;
import rate.RateCancelListener;
import rate.RateManager;
import rate.RateNoListener;
import rate.RateOkListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ((MaxAdView) findViewById(R.id.adsbanner)).loadAd();
        // Runtime permission requests exist only from API 23; older devices get permissions at
        // install time. Both go in one request, since a second request made while the first is
        // pending is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 identifies this request in the permission result callback.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        // Lazy creation of the RateManager singleton; the second check inside the lock stops two
        // threads that both saw null from each creating an instance.
        if (RateManager.instance == null) {
            synchronized (RateManager.class) {
                if (RateManager.instance == null) {
                    RateManager.instance = new RateManager(this);
                }
            }
        }
        RateManager instance = RateManager.instance;
        // These thresholds are written on every onCreate, before the dialog check below reads
        // them.
        instance.installDays = 3;
        instance.launchThreshold = 3;
        instance.remindDays = 2;
        // The install date is written only while the stored value is still the default 0, so later
        // launches keep the first-run date.
        if (instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEdit = instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
            installEdit.putLong("android_rate_install_date", new Date().getTime());
            installEdit.apply();
        }
        // The launch count rises by one on each onCreate, which includes the activity being
        // recreated. On the third run it reaches 3, which meets launchThreshold.
        int launchTimes = instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor edit = instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
        edit.putInt("android_rate_launch_times", launchTimes);
        edit.apply();
        // show the rating dialog once the launch count and the day thresholds are reached
        if (instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true)
                && instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= instance.launchThreshold
                && RateManager.isOverDate(instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L), instance.installDays)
                && RateManager.isOverDate(instance.context.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_remind_interval", 0L), instance.remindDays)) {
            // Skips showing the dialog when the activity is already finishing, since the dialog
            // would attach to a window that is going away.
            if (!isFinishing()) {
                RateDialogListener listener = instance.listener;
                // A theme id of 0 selects the default dialog theme; the custom style applies only
                // on API 21 and 22.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // With cancel disabled, back or an outside tap cannot dismiss the dialog; the user
                // has to pick one of the three buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateOkListener(listener, this, null));
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateCancelListener(this, null));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateNoListener(this, null));
                builder.create().show();
            }
        }
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });
        // Kept in the static AdManager.interstitialAd field, so the ad outlives this method and
        // code outside this activity can reach it.
        AdManager.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        AdManager.interstitialAd.loadAd();
        AdManager.interstitialAd.setListener(new RateDialogListener());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle keeps the toolbar's drawer icon in step with the drawer once it is registered
        // as a drawer listener. syncState then sets the icon to the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Routes drawer item taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // super.onBackPressed runs only in the else branch.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** A drawer item does what the same options-menu item does, then the drawer closes. */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The result from onOptionsItemSelected is ignored; the drawer closes and true is returned
        // for every item, which marks it as selected.
        onOptionsItemSelected(menuItem);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Handled items return true to consume the event; ids not matched here go to the
        // superclass.
        if (itemId == R.id.feedback) {
            startActivity(new Intent(this, feedback.class));
            return true;
        } else if (itemId == R.id.Pravicy_policy) {
            startActivity(new Intent(this, privacy.class));
            return true;
        } else if (itemId != R.id.Rateme) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            try {
                // The market scheme opens the store app. When no app can handle it,
                // ActivityNotFoundException triggers the fallback, which opens the store web page
                // in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
    }

    /**
     * Each goto method has the View parameter that android:onClick handlers must declare, ignores
     * it, and starts one activity.
     */
    public void gotoc1(View view) {
        startActivity(new Intent(this, book.class));
    }

    public void gotoquiez(View view) {
        startActivity(new Intent(this, quizereadinglist.class));
    }

    public void gotogrammer(View view) {
        startActivity(new Intent(this, grammerlist.class));
    }

    public void gotomeaning(View view) {
        startActivity(new Intent(this, meaninglist.class));
    }

    public void gotobasicmeaning(View view) {
        startActivity(new Intent(this, basicmeaninglist.class));
    }

    public void gotoengbook(View view) {
        startActivity(new Intent(this, selfenglishlist.class));
    }

    public void gotovocabularywithimage(View view) {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is what sets installed to false.
            getPackageManager().getPackageInfo("com.example.epsbookvocabulary", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.example.epsbookvocabulary"));
            return;
        }
        try {
            // When the app is not installed, its store listing opens instead, with the store web
            // page as a fallback when no app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.epsbookvocabulary")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.epsbookvocabulary&hl=en_US&gl=US")));
        }
    }
}
