/*
 * On any button press, cancels the given dialog and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of PdfAudioActivity14.DownloadTrackTask, then shows the interstitial.
 */
public class DownloadCompletedListener implements DialogInterface.OnClickListener {
    /**
     * Set once from the constructor and never changed; onClick does not consult it.
     */
    public final PdfAudioActivity14.DownloadTrackTask owner;

    public DownloadCompletedListener(PdfAudioActivity14.DownloadTrackTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();
    }
}
