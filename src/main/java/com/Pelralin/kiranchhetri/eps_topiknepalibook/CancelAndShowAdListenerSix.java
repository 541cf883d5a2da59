/*
 * Dialog button handler tied to a LessonAudioActivity download task. A click cancels the dialog
 * first and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelAndShowAdListenerSix implements DialogInterface.OnClickListener {
    public final LessonAudioActivity.TrackDownloadTask owner;

    public CancelAndShowAdListenerSix(LessonAudioActivity.TrackDownloadTask trackDownloadTask) {
        this.owner = trackDownloadTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
