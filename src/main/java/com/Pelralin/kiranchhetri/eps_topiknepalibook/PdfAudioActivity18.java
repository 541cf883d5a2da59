/*
 * Ties chapter 8 to ChapterScreen by handing the superclass its number and its two titles.
 * newDownloader returns a Downloader whose only work here is to pick the listeners for the failure
 * and success dialogs.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 8: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity18 extends ChapterScreen {
    public PdfAudioActivity18() {
        super(8, " 8. 12\uc2dc 30\ubd84\uc5d0 \uc810\uc2ec\uc744 \uba39\uc5b4\uc694", " 8. I have lunch at 12:30 pm.");
    }

    @Override
    public Downloader newDownloader() {
        return new DownloadTracksTask();
    }

    /**
     * An inner class, so each instance is bound to an enclosing activity. Each listener it builds
     * is given the task itself.
     */
    public class DownloadTracksTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new DialogCancelListenerB(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new DialogCancelAndActionListenerC(this);
        }
    }
}
