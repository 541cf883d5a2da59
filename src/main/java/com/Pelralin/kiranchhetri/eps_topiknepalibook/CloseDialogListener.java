package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the dialog on any button press, which also fires its cancel listener if one is set.
 */
public class CloseDialogListener implements DialogInterface.OnClickListener {
        /**
         * Handle dismiss diaglog on dialog button.
         * @param dialog the dialog sending the click
         * @param which the dialog button id for the listener
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
        }
    public CloseDialogListener(Chapter19Activity.DownloadTracksTask task){

    }
    }
