/*
 * Dialog button handler whose click only cancels the dialog that delivered it and does nothing
 * else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class DialogCancelListenerB implements DialogInterface.OnClickListener {

    public DialogCancelListenerB(PdfAudioActivity18.DownloadTracksTask activity) {
    }

    @Override
    public void onClick(DialogInterface lpDialog, int id) {
        lpDialog.cancel();
    }
}
