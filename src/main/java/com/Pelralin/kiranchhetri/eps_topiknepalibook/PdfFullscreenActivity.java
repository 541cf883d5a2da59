/*
 * Passes chapter 22's number and its two titles to the ChapterScreen constructor, and returns a
 * DownloadTrackTask from newDownloader. That task replaces only the failure button's listener,
 * with a CancelDialogListener given the task, so the success listener stays as Downloader defines
 * it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 22: its titles in the two lists; the screen is ChapterScreen. */
public class PdfFullscreenActivity extends ChapterScreen {
    public PdfFullscreenActivity() {
        super(22, " 22. \ubb34\ub2e8\ud6a1\ub2e8\uc744 \ud558\uba74 \uc548 \ub3fc\uc694", " 22. Do not jaywalk.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener(this);
        }
    }
}
