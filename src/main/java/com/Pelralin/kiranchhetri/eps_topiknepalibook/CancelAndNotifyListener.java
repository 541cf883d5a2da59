/*
 * Dialog button listener: whichever button fires it, it cancels the dialog first and only then
 * calls AdManager.showAd, the same as ChapterScreen's default successListener.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of TopikAudioActivity.DownloadTrackTask, then shows the interstitial.
 */
public class CancelAndNotifyListener implements DialogInterface.OnClickListener {
    public final TopikAudioActivity.DownloadTrackTask owner;

    public CancelAndNotifyListener(TopikAudioActivity.DownloadTrackTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();
    }
}
