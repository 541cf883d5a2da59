/*
 * Chapter 9 screen whose downloads use AudioDownloadTask, so the Download Failed and Download
 * Completed buttons get the ExamSchedule listeners instead of ChapterScreen's defaults.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 9: its titles in the two lists; the screen is ChapterScreen. */
public class Chapter9 extends ChapterScreen {
    public Chapter9() {
        super(9, " 9. \uac00\uc871\uc774 \uba87 \uba85\uc774\uc5d0\uc694?", " 9. How many family members do you have?");
    }

    @Override
    public Downloader newDownloader() {
        // Each call gives a new inner task bound to this screen; its tracks run from Track031 to
        // .L-09.
        return new AudioDownloadTask();
    }

    public class AudioDownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new ExamScheduleCloseListener(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new ExamScheduleOkListener(this);
        }
    }
}
