package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Cancels the dialog and then shows the shared interstitial, whichever button was pressed. Both
 * download tasks that use it (chapters 34 and 40) are AsyncTasks.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
        /**
         * Outer reference to dialog container.
         */
        public final AsyncTask<?, ?, ?> outer;
        /**
         * Constructs a listener object with a pointer back to the dialog owner.
         * @param owner the dialog container
         */
        public ConfirmDialogListener(final AsyncTask<?, ?, ?> owner) {
            this.outer = owner;
        }
        /**
         * Handle dismiss on dialog button, then show the interstitial.
         * @param dialog the dialog sending the click
         * @param which the dialog button id for the listener
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // Cancel comes first, so the interstitial shows only after the dialog is already
            // closing.
            dialog.cancel();
            AdManager.showAd();
        }
    }
