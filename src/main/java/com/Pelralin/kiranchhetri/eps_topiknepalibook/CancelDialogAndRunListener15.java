package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogAndRunListener15 implements DialogInterface.OnClickListener {
    public final PdfAudioLessonActivity.AudioDownloadTask owner;

    /**
     * On Constructor
     *
     * @param audioDownloadTask
     */
    public CancelDialogAndRunListener15(PdfAudioLessonActivity.AudioDownloadTask audioDownloadTask) {
        owner = audioDownloadTask;
    }

    /**
     * Method For Cancel Dialog And Running the Confirm Action
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Called after cancel, so the shared confirm action starts with the dialog already closed,
        // whatever task owns this listener.
        AdManager.showAd();
    }
}
