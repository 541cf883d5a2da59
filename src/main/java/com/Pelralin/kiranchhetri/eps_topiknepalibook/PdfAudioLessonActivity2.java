/*
 * Passes chapter 33's number and its two titles to the ChapterScreen constructor, and overrides
 * newDownloader to return a DownloadTracksTask. That task supplies CancelListenerThree for the
 * failure button and CancelAndShowAdListenerThree for the success button, each given the task. As
 * an inner class, each task is tied to the activity that created it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 33: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioLessonActivity2 extends ChapterScreen {
    public PdfAudioLessonActivity2() {
        super(33, " 33. \uc1a1\ud3b8\uc744 \ub9cc\ub4dc\ub294 \uccb4\ud5d8\ub3c4 \ud560 \uc218 \uc788\uc5b4\uc694", " 33. You can try making Songpyeon");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTracksTask();
    }

    public class DownloadTracksTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelListenerThree(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelAndShowAdListenerThree(this);
        }
    }
}
