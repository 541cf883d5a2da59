/*
 * Dialog button handler whose click only cancels the dialog; the constructor takes a download task
 * but stores nothing from it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelListenerFive implements DialogInterface.OnClickListener {
    public CancelListenerFive(Topik45Activity.DownloadTrackTask downloadTrackTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
