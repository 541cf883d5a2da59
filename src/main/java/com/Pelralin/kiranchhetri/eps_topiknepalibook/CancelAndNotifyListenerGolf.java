/*
 * Behaves like CancelAndNotifyListener but is typed for Chapter19Activity's task: whichever button
 * fires it, the dialog is cancelled before AdManager.showAd is called.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of Chapter19Activity.DownloadTracksTask, then shows the interstitial.
 */
public class CancelAndNotifyListenerGolf implements DialogInterface.OnClickListener {
    public final Chapter19Activity.DownloadTracksTask owner;

    public CancelAndNotifyListenerGolf(Chapter19Activity.DownloadTracksTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();
    }
}
