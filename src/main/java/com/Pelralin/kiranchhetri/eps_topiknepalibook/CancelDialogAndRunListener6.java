package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener6 implements DialogInterface.OnClickListener {
    public final PdfAudioActivity12.DownloadTrackTask owner;

    /**
     * On Constructor
     *
     * @param downloadTrackTask
     */
    public CancelDialogAndRunListener6(PdfAudioActivity12.DownloadTrackTask downloadTrackTask) {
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
