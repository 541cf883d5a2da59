/*
 * Hands ChapterScreen chapter 4 with its two titles, and overrides newDownloader with an inner
 * Downloader. Both of its dialog click listeners are constructed with the downloader itself, so
 * each one keeps a reference to the download it reports.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 4: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity11 extends ChapterScreen {
    public AudioPdfActivity11() {
        super(4, " 4. \uc548\ub155\ud558\uc138\uc694", " 4. Hello.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new ExamTipsCloseListener(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new ExamTipsOkListener(this);
        }
    }
}
