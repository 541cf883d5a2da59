package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Closes the dialog through cancel, so any cancel listener on it also runs. The button id is
 * ignored.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
        /**
         * Handle click on dialog button.
         * @param dialog the dialog sending the click
         * @param which the dialog button id for the listener
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
        }
    public DismissDialogListener(AudioPdfActivity.DownloadTask task){

    }
    }
