/*
 * Handles the accept button of the rating prompt: it opens this package's store listing, then
 * clears the show-dialog flag so that the prompt stays off.
 */
package rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import listener.RateDialogListener;

/**
 * "Rate It Now": opens the app's store page (the market: link, else the web page) and stops the
 * prompt for good.
 */
public class RateOkListener implements DialogInterface.OnClickListener {
    public final RateDialogListener listener;
    public final Activity activity;

    public RateOkListener(RateDialogListener listener, Activity activity, Object unused) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String id = activity.getPackageName();
        try {
            // The market: scheme is tried first. An ActivityNotFoundException means no app claims
            // that scheme, so the web URL is used instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
        // The flag is written only after one of the two launches succeeds. If the web fallback
        // also throws, the exception leaves before this line and the flag stays as it was.
        activity.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
