/*
 * Passes chapter 44's number and its two titles to the ChapterScreen constructor, and returns a
 * DownloadTrackTask from newDownloader. That task replaces only the success button's listener,
 * with CancelAndShowAdListenerFour, so the failure listener stays as Downloader defines it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 44: its titles in the two lists; the screen is ChapterScreen. */
public class PdfTrackActivity extends ChapterScreen {
    public PdfTrackActivity() {
        super(44, " 44. \ud398\uc778\ud2b8 \uc791\uc5c5\uc744 \ud588\uac70\ub4e0\uc694", " 44. I have painted");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTrackTask();
    }

    public class DownloadTrackTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelAndShowAdListenerFour(this);
        }
    }
}
