/*
 * Dialog button listener whose only effect on any click is cancelling the dialog passed into
 * onClick.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class DialogCancelListenerD implements DialogInterface.OnClickListener {

    public DialogCancelListenerD(AudioPdfActivity12.DownloadTask activity) {
    }

    @Override
    public void onClick(DialogInterface lpDialog, int id) {
        lpDialog.cancel();
    }
}
