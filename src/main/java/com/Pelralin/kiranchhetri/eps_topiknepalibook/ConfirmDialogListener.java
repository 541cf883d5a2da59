package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/**
 * Cancels the dialog and then tells the shared activity helper that it closed, whichever button
 * was pressed.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
        /**
         * Outer reference to dialog container.
         */
        public final ExamListeningScreen.DialogOwner outer;
        /**
         * Constructs a listener object with a pointer back to the dialog owner.
         * @param owner the dialog container
         */
        public ConfirmDialogListener(final ExamListeningScreen.DialogOwner owner) {
            this.outer = owner;
        }
        /**
         * Handle dismiss on dialog button, then notify the shared helper.
         * @param dialog the dialog sending the click
         * @param which the dialog button id for the listener
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // Cancel comes first, so the helper is notified only after the dialog is already
            // closing.
            dialog.cancel();
            AppHelper.ActivityHelper.onDialogClosed();
        }
    }
