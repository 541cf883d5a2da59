/*
 * Holds the rating prompt's day and launch thresholds along with an application context, and
 * offers a check of elapsed time against stored millisecond timestamps.
 */
package rate;

import android.content.Context;

import java.util.Date;

import listener.RateDialogListener;

/**
 * The rating prompt's settings: how many days after install, after how many launches, and how many
 * days after a "later" it shows. Its state lives in the "android_rate_pref_file" preferences.
 */
public class RateManager {
    public static RateManager instance;
    public final Context context;
    public final RateDialogListener listener;
    public int installDays;
    public int launchThreshold;
    public int remindDays;

    public RateManager(Context context) {
        this.context = context.getApplicationContext();
        this.listener = new RateDialogListener();
    }

    /** True once at least the given number of days has passed since the date (in milliseconds). */
    public static boolean isOverDate(long date, int days) {
        // The 24L makes the product a long, because 25 days is 2,160,000,000 ms and would overflow
        // an int. For example, 3 days needs 259,200,000 ms to have passed, and a date in the
        // future gives a negative difference and so false.
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
