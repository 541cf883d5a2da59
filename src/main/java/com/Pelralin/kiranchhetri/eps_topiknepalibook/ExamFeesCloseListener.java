/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd, in
 * that order, keeping the given download task in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamFeesCloseListener implements DialogInterface.OnClickListener {
    public final AudioPdfActivity12.DownloadTask owner;
    public ExamFeesCloseListener(AudioPdfActivity12.DownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
