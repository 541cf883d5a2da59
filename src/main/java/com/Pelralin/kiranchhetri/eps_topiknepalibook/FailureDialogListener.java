/*
 * On any button press, only the dialog passed to onClick is cancelled; the task handed to the
 * constructor is not stored, and no ad call follows.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Only cancels the "Download Failed" dialog of AudioPdfActivity8.AudioDownloadTask.
 */
public class FailureDialogListener implements DialogInterface.OnClickListener {
    public FailureDialogListener(AudioPdfActivity8.AudioDownloadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
