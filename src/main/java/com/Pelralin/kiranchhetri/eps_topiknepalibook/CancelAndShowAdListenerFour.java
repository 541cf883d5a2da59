/*
 * Dialog button handler tied to a PdfTrackActivity download task. A click cancels the dialog first
 * and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelAndShowAdListenerFour implements DialogInterface.OnClickListener {
    public final PdfTrackActivity.DownloadTrackTask owner;

    public CancelAndShowAdListenerFour(PdfTrackActivity.DownloadTrackTask downloadTrackTask) {
        this.owner = downloadTrackTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
