/*
 * Passes chapter number 51 and its two titles to ChapterScreen, and overrides newDownloader with a
 * DownloadTrackTask whose failure and success listeners are GrammarCloseListener and
 * GrammarOkListener, each built around the task.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 51: its titles in the two lists; the screen is ChapterScreen. */
public class Lesson51Activity extends ChapterScreen {
    public Lesson51Activity() {
        super(51, " 51. \ud55c\uad6d\uc5d0 \uac00\uc11c \uc77c\ud558\uace0 \uc2f6\uc740\ub370\uc694", " 51. I’d like to work in Korea");
    }

    @Override
    public Downloader newDownloader() {
        // Returns a fresh task on every call.
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new GrammarCloseListener(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new GrammarOkListener(this);
        }
    }
}
