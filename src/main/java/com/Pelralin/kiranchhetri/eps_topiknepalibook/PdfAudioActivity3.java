/*
 * Supplies chapter 13 and its two title strings to ChapterScreen, and overrides newDownloader so
 * every call returns a new DownloadTask whose failure and success listeners are this chapter's own
 * classes.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 13: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity3 extends ChapterScreen {
    public PdfAudioActivity3() {
        super(13, " 13. \uc2dc\uccad \uc55e\uc5d0\uc11c \uc77c\uacf1 \uc2dc\uc5d0 \ub9cc\ub098\uc694", " 13. Let’s meet in front of City Hall at 7 o’clock");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTask();
    }

    public class DownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            // Both listeners are built around the task, an inner-class instance that is bound to
            // this screen.
            return new CancelDialogListener10(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener12(this);
        }
    }
}
