package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener9 implements DialogInterface.OnClickListener {
    public final PdfAudioActivity.DownloadTrackTask owner;

    /**
     * On Constructor
     *
     * @param downloadTrackTask
     */
    public CancelDialogAndRunListener9(PdfAudioActivity.DownloadTrackTask downloadTrackTask) {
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
