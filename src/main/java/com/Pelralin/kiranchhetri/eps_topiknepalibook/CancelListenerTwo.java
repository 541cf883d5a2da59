/*
 * Dialog button handler whose click only cancels the dialog; the constructor takes a download task
 * but stores nothing it receives.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelListenerTwo implements DialogInterface.OnClickListener {
    public CancelListenerTwo(AudioPdfActivity3.DownloadTask downloadTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
