/*
 * Click handler for a dialog button that cancels the dialog first and then calls AdManager.showAd,
 * keeping the track download task it received in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamTipsOkListener implements DialogInterface.OnClickListener{
    public final AudioPdfActivity11.DownloadTrackTask owner;
    public ExamTipsOkListener(AudioPdfActivity11.DownloadTrackTask task) {
        this.owner = task;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
