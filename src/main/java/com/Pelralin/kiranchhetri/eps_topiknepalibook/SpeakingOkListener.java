/*
 * Click handler for a dialog button that cancels the dialog first and then calls AdManager.showAd,
 * keeping the audio download task it received in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public  class SpeakingOkListener implements DialogInterface.OnClickListener {
    public final Lesson17Activity.AudioDownloadTask owner;

    public SpeakingOkListener(Lesson17Activity.AudioDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
