/*
 * Cancels the dialog when its button is pressed; the download task passed to the constructor is
 * never stored or used.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class CancelDialogListener1 implements DialogInterface.OnClickListener {
    /**
     *  Method for canceling the Dialog
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    public CancelDialogListener1(AudioPdfActivity5.DownloadTask owner) {
    }
}
