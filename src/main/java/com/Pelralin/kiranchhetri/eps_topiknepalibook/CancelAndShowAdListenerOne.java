/*
 * Dialog button handler tied to a TrackPlayerActivity download task. A click cancels the dialog
 * first and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelAndShowAdListenerOne implements DialogInterface.OnClickListener {
    public final TrackPlayerActivity.DownloadTrackTask owner;

    public CancelAndShowAdListenerOne(TrackPlayerActivity.DownloadTrackTask downloadTrackTask) {
        this.owner = downloadTrackTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
