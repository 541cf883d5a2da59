/*
 * Creates the AlertDialog from the given builder, then sets the title, message and icon on the
 * dialog itself, so they replace any the builder already held.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.app.AlertDialog;

/**
 * Builds the dialog that reports a failed download; the caller adds its OK button and shows it.
 */
public class ErrorDialogs {
    public static AlertDialog create(AlertDialog.Builder builder, String title, String message, int icon) {
        AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(icon);
        return dialog;
    }
}
