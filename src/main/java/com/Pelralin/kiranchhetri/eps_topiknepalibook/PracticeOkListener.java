/*
 * Click handler for a dialog button that cancels the dialog first and then calls AdManager.showAd,
 * keeping the audio download task it was constructed with in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class PracticeOkListener implements DialogInterface.OnClickListener {
        public final AudioPdfActivity13.AudioDownloadTask owner;
        public PracticeOkListener(AudioPdfActivity13.AudioDownloadTask task){
            this.owner = task;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            AdManager.showAd();

        }
    }
