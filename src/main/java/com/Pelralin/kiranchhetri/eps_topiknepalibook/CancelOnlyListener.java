/*
 * Dialog button listener that cancels its dialog and does nothing else, matching ChapterScreen's
 * default failureListener; the button pressed makes no difference.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Only cancels the "Download Failed" dialog of TopikAudioActivity.DownloadTrackTask.
 */
public class CancelOnlyListener implements DialogInterface.OnClickListener {
    public CancelOnlyListener(TopikAudioActivity.DownloadTrackTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
