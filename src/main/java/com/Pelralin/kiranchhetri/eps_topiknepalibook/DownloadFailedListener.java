/*
 * A button press cancels the given dialog and does nothing more; the constructor takes the task
 * but keeps no reference to it, and no ad is shown.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Only cancels the "Download Failed" dialog of PdfAudioActivity14.DownloadTrackTask.
 */
public class DownloadFailedListener implements DialogInterface.OnClickListener {
    public DownloadFailedListener(PdfAudioActivity14.DownloadTrackTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
