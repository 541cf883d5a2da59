/*
 * Click handler for a dialog button that cancels the dialog, then calls AdManager.showAd, keeping
 * the audio download task it received in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamResultOkListener implements DialogInterface.OnClickListener {
    public final AudioPdfActivity2.AudioDownloadTask owner;
    public ExamResultOkListener(AudioPdfActivity2.AudioDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        AdManager.showAd();

    }
}
