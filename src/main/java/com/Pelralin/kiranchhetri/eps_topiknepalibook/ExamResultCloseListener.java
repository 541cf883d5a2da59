/*
 * Click handler for a dialog button that only cancels the dialog, whatever button value arrives in
 * which, and takes no other action.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class ExamResultCloseListener implements DialogInterface.OnClickListener {

    public ExamResultCloseListener(AudioPdfActivity2.AudioDownloadTask task){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
