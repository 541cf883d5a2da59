/*
 * Passes chapter 48 and its two titles to ChapterScreen, and supplies a Downloader subclass
 * through newDownloader. Its failure and success listeners are each built around that downloader
 * instance, so every dialog listener holds the download that created it.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 48: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity10 extends ChapterScreen {
    public AudioPdfActivity10() {
        super(48, " 48. \ub2e4\uce58\uc9c0 \uc54a\ub3c4\ub85d \uc870\uc2ec\ud558\uc138\uc694", " 48. make sure that you do not injured");
    }

    @Override
    public Downloader newDownloader() {
        return new TrackDownloader();
    }

    public class TrackDownloader extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener9(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new CancelDialogAndRunListener11(this);
        }
    }
}
