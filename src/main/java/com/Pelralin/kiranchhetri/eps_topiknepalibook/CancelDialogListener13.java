/*
 * Cancels the dialog when its button is pressed; the audio download task passed to the constructor
 * is accepted but never stored or used.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

    public class CancelDialogListener13 implements DialogInterface.OnClickListener {
        /**
         *  Method for canceling the Dialog
         */
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }

        public CancelDialogListener13(PdfAudioLessonActivity.AudioDownloadTask owner) {
        }
    }
