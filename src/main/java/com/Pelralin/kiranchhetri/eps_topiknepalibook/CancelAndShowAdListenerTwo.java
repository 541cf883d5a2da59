/*
 * Dialog button handler tied to an AudioPdfActivity3 download task. A click cancels the dialog
 * first and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelAndShowAdListenerTwo implements DialogInterface.OnClickListener {
    public final AudioPdfActivity3.DownloadTask owner;

    public CancelAndShowAdListenerTwo(AudioPdfActivity3.DownloadTask downloadTask) {
        this.owner = downloadTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
