/*
 * Same click behaviour as the other completion handlers: the dialog passed to onClick is cancelled
 * first, then AdManager.showAd is called, whichever button was pressed.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the "Download Completed" dialog of Topik45Activity.DownloadTrackTask, then shows the interstitial.
 */
public class DismissListner implements DialogInterface.OnClickListener {
    public final Topik45Activity.DownloadTrackTask owner;

    public DismissListner(Topik45Activity.DownloadTrackTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();
    }
}
