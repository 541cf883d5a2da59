/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the given track download task in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class VocabOkListener implements DialogInterface.OnClickListener {

    public final Lesson29Activity.TrackDownloadTask owner;

    public VocabOkListener(Lesson29Activity.TrackDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
