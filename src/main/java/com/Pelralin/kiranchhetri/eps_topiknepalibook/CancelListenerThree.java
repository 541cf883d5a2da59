/*
 * Dialog button handler whose click only cancels the dialog; the constructor takes a download task
 * but stores nothing from it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelListenerThree implements DialogInterface.OnClickListener {
    public CancelListenerThree(PdfAudioLessonActivity2.DownloadTracksTask downloadTracksTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
