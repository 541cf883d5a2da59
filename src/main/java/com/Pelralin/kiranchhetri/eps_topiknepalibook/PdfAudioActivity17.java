/*
 * Sets up chapter 7 through ChapterScreen and supplies its own download task, which overrides both
 * the failure and the success dialog listener.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 7: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity17 extends ChapterScreen {
    public PdfAudioActivity17() {
        super(7, " 7. \uc5ec\uae30\uac00 \uc0ac\ubb34\uc2e4\uc774\uc5d0\uc694", " 7. This is the office.");
    }

    @Override
    public Downloader newDownloader() {
        // A new task is made on every call; as an inner class it holds this activity.
        return new DownloadTrackTask();
    }

    /**
     * Each listener is built with the task itself as its argument.
     */
    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener12(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener14(this);
        }
    }
}
