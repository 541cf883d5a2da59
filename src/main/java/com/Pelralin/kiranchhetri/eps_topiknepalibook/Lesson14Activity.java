/*
 * Supplies ChapterScreen with chapter number 14 and its two titles, and overrides newDownloader so
 * downloads on this screen run as AudioDownloadTask.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 14: its titles in the two lists; the screen is ChapterScreen. */
public class Lesson14Activity extends ChapterScreen {
    public Lesson14Activity() {
        super(14, " 14. \uc800\ub294 \ube44\ube54\ubc25\uc744 \uba39\uc744\ub798\uc694", " 14. I would like to have Bibimbap.");
    }

    @Override
    public Downloader newDownloader() {
        return new AudioDownloadTask();
    }

    /**
     * Changes only which button handlers the download dialogs get: CancelDialogListener15 on
     * failure and DialogCancelAndActionListenerA on success; each receives this task.
     */
    public class AudioDownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener15(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new DialogCancelAndActionListenerA(this);
        }
    }
}
