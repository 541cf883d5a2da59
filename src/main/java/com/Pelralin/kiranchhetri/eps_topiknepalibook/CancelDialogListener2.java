/*
 * Cancels the dialog when its button is clicked; the constructor takes a download task but keeps
 * no reference to it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {
    /**
     *  Method for canceling the Dialog
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    public CancelDialogListener2(AudioPdfActivity14.DownloadTask owner) {
    }
}
