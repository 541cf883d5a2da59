/*
 * Handles a dialog button by cancelling the dialog and then calling AdManager.showAd. The
 * AudioPdfActivity8.AudioDownloadTask passed to the constructor is kept in owner for as long as
 * the listener lives.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of AudioPdfActivity8.AudioDownloadTask, then shows the interstitial.
 */
public class SuccessDialogListener2 implements DialogInterface.OnClickListener {
    public final AudioPdfActivity8.AudioDownloadTask owner;

    public SuccessDialogListener2(AudioPdfActivity8.AudioDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel comes first, so the dialog is gone before the ad appears.
        dialog.cancel();
        AdManager.showAd();
    }
}
