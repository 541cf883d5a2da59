package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

import com.Pelralin.kiranchhetri.eps_topiknepalibook.AdManager;

public class CancelAndShowAdListenerThree implements DialogInterface.OnClickListener {
    public final PdfAudioLessonActivity2.DownloadTracksTask owner;

    public CancelAndShowAdListenerThree(PdfAudioLessonActivity2.DownloadTracksTask downloadTracksTask) {
        this.owner = downloadTracksTask;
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
