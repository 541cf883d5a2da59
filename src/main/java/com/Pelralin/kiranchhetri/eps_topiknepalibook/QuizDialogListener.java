/*
 * Click handler for a dialog button that cancels the dialog and then calls AdManager.showAd,
 * keeping the audio download task it received in owner.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class QuizDialogListener implements DialogInterface.OnClickListener {

    public final Lesson39Activity.AudioDownloadTask owner;
    public QuizDialogListener(Lesson39Activity.AudioDownloadTask task){
        this.owner = task;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AdManager.showAd();

    }
}
