/*
 * Dialog button handler whose click only cancels the dialog; the constructor takes a download task
 * but stores nothing from it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelListenerSix implements DialogInterface.OnClickListener {
    public CancelListenerSix(LessonAudioActivity.TrackDownloadTask trackDownloadTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
