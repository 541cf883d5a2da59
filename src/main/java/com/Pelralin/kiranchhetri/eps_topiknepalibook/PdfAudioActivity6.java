/*
 * Supplies chapter 24 and its two title strings to ChapterScreen, and overrides newDownloader so
 * every call returns a new DownloadTrackTask whose failure and success listeners are this
 * chapter's own classes.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 24: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity6 extends ChapterScreen {
    public PdfAudioActivity6() {
        super(24, " 24. \ud55c\uad6d \uc601\ud654\ub97c \ubcf4\uba74\uc11c \uacf5\ubd80\ud574\uc694", " 24. I watch Korean movies to study the Korean language.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            // Each listener is built around this task, which as an inner class also holds this
            // screen.
            return new CancelDialogListener3(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener5(this);
        }
    }
}
