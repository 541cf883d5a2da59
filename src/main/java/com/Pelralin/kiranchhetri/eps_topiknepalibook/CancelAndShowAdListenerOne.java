package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

import com.Pelralin.kiranchhetri.eps_topiknepalibook.AdManager;

public class CancelAndShowAdListenerOne implements DialogInterface.OnClickListener {
    public final TrackPlayerActivity.DownloadTrackTask owner;

    public CancelAndShowAdListenerOne(TrackPlayerActivity.DownloadTrackTask downloadTrackTask) {
        this.owner = downloadTrackTask;
    }

    /**
     * The dialog is cancelled first, then the shared interstitial is shown through the static
     * AdManager.showAd.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
