package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener11 implements DialogInterface.OnClickListener {
    public final AudioPdfActivity10.TrackDownloader owner;

    /**
     * On Constructor
     *
     * @param trackDownloader
     */
    public CancelDialogAndRunListener11(AudioPdfActivity10.TrackDownloader trackDownloader) {
        owner = trackDownloader;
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
