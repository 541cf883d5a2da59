/*
 * Click handler for a dialog button that cancels the dialog first and then calls AdManager.showAd,
 * keeping the download task it was built with in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamCenterOkListener implements DialogInterface.OnClickListener {
    public final TrackPlayerActivity2.DownloadTask owner;
    public ExamCenterOkListener(TrackPlayerActivity2.DownloadTask task){
        this.owner = task;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
