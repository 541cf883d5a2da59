/*
 * Passes ChapterScreen chapter 25 with its two title strings and overrides newDownloader, so this
 * screen's downloads use a DownloadTracksTask whose failure and success dialog click listeners are
 * CancelDialogListener8 and CancelDialogAndRunListener10, each given the task itself.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 25: its titles in the two lists; the screen is ChapterScreen. */
public class TopikAudioPdfActivity extends ChapterScreen {
    public TopikAudioPdfActivity() {
        super(25, " 25. \uc77c\uc694\uc77c\ub9c8\ub2e4 \uad50\ud68c\uc5d0 \uac00\uc694", " 25. I go to church every Sunday");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTracksTask();
    }

    public class DownloadTracksTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener8(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener10(this);
        }
    }
}
