package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener14 implements DialogInterface.OnClickListener {
    public final PdfAudioActivity17.DownloadTrackTask owner;

    /**
     * On Constructor
     *
     * @param downloadTrackTask
     */
    public CancelDialogAndRunListener14(PdfAudioActivity17.DownloadTrackTask downloadTrackTask) {
        owner = downloadTrackTask;
    }

    /**
     * Method For Cancel Dialog And Running the Confirm Action
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Called after cancel, so the shared confirm action starts with the dialog closed,
        // whatever task owns this listener.
        AdManager.showAd();
    }
}
