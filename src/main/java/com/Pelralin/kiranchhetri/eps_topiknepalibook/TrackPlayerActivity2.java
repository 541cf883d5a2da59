/*
 * Passes ChapterScreen chapter 28 with its two titles and overrides newDownloader to return a
 * DownloadTask, whose failure and success dialog click listeners are ExamCenterCloseListener and
 * ExamCenterOkListener, each built with the task.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 28: its titles in the two lists; the screen is ChapterScreen. */
public class TrackPlayerActivity2 extends ChapterScreen {
    public TrackPlayerActivity2() {
        super(28, " 28. \ud1b5\uc7a5\uc744 \ub9cc\ub4e4\ub824\uace0 \uc654\uc5b4\uc694", " 28. I came to open a bank account.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTask();
    }

    public class DownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new ExamCenterCloseListener(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new ExamCenterOkListener(this);
        }
    }
}
