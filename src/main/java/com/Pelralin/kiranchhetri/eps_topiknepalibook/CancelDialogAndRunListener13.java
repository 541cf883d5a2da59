package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener13 implements DialogInterface.OnClickListener {
    public final AudioPdfActivity6.DownloadTask owner;

    /**
     * On Constructor
     *
     * @param downloadTask
     */
    public CancelDialogAndRunListener13(AudioPdfActivity6.DownloadTask downloadTask) {
        owner = downloadTask;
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
