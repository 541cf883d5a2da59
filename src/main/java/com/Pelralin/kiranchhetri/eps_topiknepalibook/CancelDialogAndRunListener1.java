package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener1 implements DialogInterface.OnClickListener {
    public final AudioPdfActivity9.DownloadTask owner;

    /**
     * On Constructor
     *
     * @param downloadTask
     */
    public CancelDialogAndRunListener1(AudioPdfActivity9.DownloadTask downloadTask) {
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
