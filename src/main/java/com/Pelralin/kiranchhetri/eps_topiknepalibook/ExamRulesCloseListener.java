/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the given tracks download task in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamRulesCloseListener implements DialogInterface.OnClickListener {
    public final AudioPdfActivity4.DownloadTracksTask owner;
    public ExamRulesCloseListener(AudioPdfActivity4.DownloadTracksTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
