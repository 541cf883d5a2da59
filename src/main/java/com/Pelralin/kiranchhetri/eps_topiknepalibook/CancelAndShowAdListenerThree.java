/*
 * Dialog button handler tied to a PdfAudioLessonActivity2 download task. A click cancels the
 * dialog first and then calls AdManager.showAd.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelAndShowAdListenerThree implements DialogInterface.OnClickListener {
    public final PdfAudioLessonActivity2.DownloadTracksTask owner;

    public CancelAndShowAdListenerThree(PdfAudioLessonActivity2.DownloadTracksTask downloadTracksTask) {
        this.owner = downloadTracksTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        AdManager.showAd();
    }
}
