package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener7 implements DialogInterface.OnClickListener {
    public final PdfAudioActivity2.DownloadTrackTask owner;

    /**
     * On Constructor
     *
     * @param downloadTrackTask
     */
    public CancelDialogAndRunListener7(PdfAudioActivity2.DownloadTrackTask downloadTrackTask) {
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
