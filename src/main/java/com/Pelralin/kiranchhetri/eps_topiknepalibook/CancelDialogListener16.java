package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the dialog whichever button was pressed; cancel also runs any cancel listener set on it.
 */
public class CancelDialogListener16 implements DialogInterface.OnClickListener {
        /**
         * Handle cancel on dialog button.
         * @param dialog the dialog sending the click
         * @param which the dialog button id for the listener
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
        }
    public CancelDialogListener16(PdfAudioActivity8.AudioDownloadTask task){

    }
    }
