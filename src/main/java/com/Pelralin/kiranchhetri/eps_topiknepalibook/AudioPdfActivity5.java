/*
 * Ties chapter 35 to the shared ChapterScreen by passing its number and its two titles, the second
 * in English, and returns a new DownloadTask from each newDownloader call. That task answers the
 * failure and success callbacks with dialog click listeners built around the task itself.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 35: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity5 extends ChapterScreen {
    public AudioPdfActivity5() {
        super(35, " 35. \ud55c\uad6d \ub4dc\ub77c\ub9c8\uac00 \uc7ac\ubbf8\uc788\uc796\uc544\uc694", " 35. Korean Dramas are fun");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTask();
    }

    public class DownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener1(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener3(this);
        }
    }
}
