/*
 * When a button is pressed, onClick cancels the dialog it is given and only then calls
 * AdManager.showAd. It reads neither which nor owner, so every button behaves the same way.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of AudioPdfActivity.DownloadTask, then shows the interstitial.
 */
public class CompletedDialogClickListener implements DialogInterface.OnClickListener {
    public final AudioPdfActivity.DownloadTask owner;

    public CompletedDialogClickListener(AudioPdfActivity.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();
    }
}
