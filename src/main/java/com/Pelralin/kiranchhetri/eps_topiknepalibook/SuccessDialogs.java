/*
 * Turns a supplied AlertDialog.Builder into a dialog, then sets its title, icon and cancelable
 * flag; no message or button is added here. With cancelable false, a back press does not close the
 * dialog, so only a button the caller adds can.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.app.AlertDialog;

/**
 * Builds the dialog that reports a finished download; the caller adds its OK button and shows it.
 */
public class SuccessDialogs {
    public static AlertDialog create(AlertDialog.Builder builder, String title, int icon, boolean cancelable) {
        AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setIcon(icon);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
