/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the track download task it received in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamInfoCloseListener implements DialogInterface.OnClickListener {
    public final Lesson15Activity.TrackDownloadTask owner;
    public ExamInfoCloseListener(Lesson15Activity.TrackDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
