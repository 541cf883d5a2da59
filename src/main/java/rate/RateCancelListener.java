/*
 * Handles the postpone button of the rating prompt by writing the current time, in milliseconds,
 * under the remind-interval key of the shared rate preferences.
 */
package rate;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

/**
 * "Remind Me Later": stores now as the remind time, so the prompt waits RateManager.remindDays.
 */
public class RateCancelListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateCancelListener(Context context, Object unused) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 is MODE_PRIVATE, and apply writes the change in the background.
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_remind_interval", new Date().getTime()).apply();
    }
}
