/*
 * Cancels the clicked dialog; the constructor accepts a download task but stores nothing from it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(PdfFullscreenActivity.DownloadTrackTask downloadTrackTask) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
