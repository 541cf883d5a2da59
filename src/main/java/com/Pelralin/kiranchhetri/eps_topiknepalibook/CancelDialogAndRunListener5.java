package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener5 implements DialogInterface.OnClickListener {
    public final PdfAudioActivity6.DownloadTrackTask owner;

    /**
     * On Constructor
     *
     * @param downloadTrackTask
     */
    public CancelDialogAndRunListener5(PdfAudioActivity6.DownloadTrackTask downloadTrackTask) {
        owner = downloadTrackTask;
    }

    /**
     * Method For Cancel Dialog And Running the Confirm Action
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Called before the confirm action, so the dialog is already closed when that action
        // starts.
        dialog.cancel();
        AdManager.showAd();
    }
}
