/*
 * Gives ChapterScreen chapter 5 and its pair of titles, and returns an inner Downloader from
 * newDownloader. The failure and success listeners that Downloader creates each receive that
 * downloader, so the listener behind each dialog button holds its own download.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 5: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity12 extends ChapterScreen {
    public AudioPdfActivity12() {
        super(5, " 5. \uc8fc\ub9d0 \uc798 \ubcf4\ub0b4\uc138\uc694", " 5. Have a great weekend.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTask();
    }

    public class DownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new DialogCancelListenerD(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new ExamFeesCloseListener(this);
        }
    }
}
