package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then calls the ad helper.
 */
public class DialogCancelAndActionListenerB implements DialogInterface.OnClickListener {
    public final PdfAudioActivity9.DownloadTask owner;

    public DialogCancelAndActionListenerB(PdfAudioActivity9.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface lpDialog, int id) {
        // Cancelling first closes the dialog before the ad helper runs.
        lpDialog.cancel();

        AdManager.showAd();

    }
}
