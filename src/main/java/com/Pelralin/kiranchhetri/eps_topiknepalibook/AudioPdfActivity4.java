/*
 * Ties chapter 27 to the shared ChapterScreen by passing its number and its two titles, the second
 * in English, and returns a new DownloadTracksTask from each newDownloader call. That task answers
 * the failure and success callbacks with dialog click listeners built around the task itself.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 27: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity4 extends ChapterScreen {
    public AudioPdfActivity4() {
        super(27, " 27. \uc5b4\ub514\uac00 \uc544\ud504\uc2ed\ub2c8\uae4c?", " 27. Where does it hurt?");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTracksTask();
    }

    public class DownloadTracksTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new DialogCancelListenerC(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new ExamRulesCloseListener(this);
        }
    }
}
