/*
 * Handles the refuse button of the rating prompt by setting the show-dialog flag in the shared
 * rate preferences to false, the same flag that the accept path clears.
 */
package rate;

import android.content.Context;
import android.content.DialogInterface;

/**
 * "No, Thanks": stops the prompt for good.
 */
public class RateNoListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateNoListener(Context context, Object unused) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
