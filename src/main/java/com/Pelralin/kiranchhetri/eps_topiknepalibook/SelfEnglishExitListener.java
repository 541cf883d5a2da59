/*
 * Click handler that cancels the dialog and then finishes owner.screen; owner and its screen must
 * both be non-null by click time, or onClick throws NullPointerException.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

public class SelfEnglishExitListener implements DialogInterface.OnClickListener{

    public final selfenglishlist.DownloadTask owner;

    public SelfEnglishExitListener(selfenglishlist.DownloadTask task){

        this.owner = task;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Close the activity that owns the task
        owner.screen.finish();


    }
}
