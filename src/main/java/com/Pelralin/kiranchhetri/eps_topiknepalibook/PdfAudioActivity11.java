/*
 * Sets up chapter 43 through ChapterScreen and swaps in a download task whose success button uses
 * CancelDialogAndRunListener2.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 43: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity11 extends ChapterScreen {
    public PdfAudioActivity11() {
        super(43, " 43. \ucca0\uadfc\uc744 \uc62e\uaca8 \ub193\uc73c\uc138\uc694", " 43. Move rebar");
    }

    @Override
    public Downloader newDownloader() {
        // Each call returns a new task bound to this activity, since DownloadTrackTask is an inner
        // class.
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener2(this);
        }
    }
}
