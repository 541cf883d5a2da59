/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the given audio download task in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamScheduleOkListener implements DialogInterface.OnClickListener {
    public final Chapter9.AudioDownloadTask owner;
    public ExamScheduleOkListener(Chapter9.AudioDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
