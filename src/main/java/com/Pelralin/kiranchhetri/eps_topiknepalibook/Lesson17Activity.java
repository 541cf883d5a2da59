/*
 * Supplies ChapterScreen with chapter number 17 and its two titles, and overrides newDownloader so
 * downloads on this screen run as AudioDownloadTask.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 17: its titles in the two lists; the screen is ChapterScreen. */
public class Lesson17Activity extends ChapterScreen {
    public Lesson17Activity() {
        super(17, " 17. \ud734\uac00 \ub54c \uc81c\uc8fc\ub3c4\uc5d0 \ub2e4\ub140\uc62c \uac70\uc608\uc694", " 17. I will go visit Jejudo over the break.");
    }

    @Override
    public Downloader newDownloader() {
        return new AudioDownloadTask();
    }

    /**
     * Changes only which button handlers the download dialogs get: SpeakingCloseListener on
     * failure and SpeakingOkListener on success; each is given this task.
     */
    public class AudioDownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new SpeakingCloseListener(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new SpeakingOkListener(this);
        }
    }
}
