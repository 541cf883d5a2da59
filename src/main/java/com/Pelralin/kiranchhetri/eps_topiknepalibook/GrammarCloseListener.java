/*
 * Click handler for a dialog button that only cancels the dialog, whatever button value arrives in
 * which, and takes no other action.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class GrammarCloseListener implements DialogInterface.OnClickListener {

    public GrammarCloseListener(Lesson51Activity.DownloadTrackTask task){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
