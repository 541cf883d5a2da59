/*
 * Passes chapter 26's number and its two titles to the ChapterScreen constructor, and overrides
 * newDownloader so the screen gets an AudioDownloadTask. That task supplies CancelDialogListener13
 * for the failure dialog's button and CancelDialogAndRunListener15 for the success dialog's
 * button, each built with the task itself.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 26: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioLessonActivity extends ChapterScreen {
    public PdfAudioLessonActivity() {
        super(26, " 26. \ubc25\uc744 \uba39\uc740 \ud6c4\uc5d0 \uc774 \uc57d\uc744 \ub4dc\uc138\uc694", " 26. Please take this medicine after a meal.");
    }

    @Override
    public Downloader newDownloader() {
        return new AudioDownloadTask();
    }

    public class AudioDownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener13(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener15(this);
        }
    }
}
