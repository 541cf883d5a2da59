/*
 * Click handler for a dialog button that only cancels the dialog, whatever button value arrives in
 * which, with no further action.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class QuizCloseListener implements DialogInterface.OnClickListener {

    public QuizCloseListener(Lesson39Activity.AudioDownloadTask task){


    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
