/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the given track download task in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class GrammarOkListener implements DialogInterface.OnClickListener {
    public final Lesson51Activity.DownloadTrackTask owner;
    public GrammarOkListener(Lesson51Activity.DownloadTrackTask task) {
        this.owner = task;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
