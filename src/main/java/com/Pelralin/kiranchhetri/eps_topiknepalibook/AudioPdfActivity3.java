/*
 * Ties chapter 21 to the shared ChapterScreen by passing its number and its two titles, the second
 * in English, and returns a new DownloadTask from each newDownloader call. That task answers the
 * failure and success callbacks with dialog click listeners built around the task itself.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 21: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity3 extends ChapterScreen {
    public AudioPdfActivity3() {
        super(21, " 21. \uc0c1 \ucc28\ub9ac\ub294 \uac83\uc744 \ub3c4\uc640\uc904\uae4c\uc694?", " 21. Would you like some help setting the table?");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTask();
    }

    public class DownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelListenerTwo(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelAndShowAdListenerTwo(this);
        }
    }
}
