package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener10 implements DialogInterface.OnClickListener {
    public final TopikAudioPdfActivity.DownloadTracksTask owner;

    /**
     * On Constructor
     *
     * @param downloadTracksTask
     */
    public CancelDialogAndRunListener10(TopikAudioPdfActivity.DownloadTracksTask downloadTracksTask) {
        owner = downloadTracksTask;
    }

    /**
     * Method For Cancel Dialog And Running the Confirm Action
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Called after cancel, so the shared confirm action starts with the dialog already closed,
        // whatever task owns this listener.
        AdManager.showAd();
    }
}
