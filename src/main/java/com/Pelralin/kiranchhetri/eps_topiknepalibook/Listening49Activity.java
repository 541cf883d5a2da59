/*
 * Configures chapter 49 for the shared ChapterScreen: the constructor passes the chapter number
 * and its two titles, and newDownloader supplies a Downloader whose failure and success dialogs
 * use the listener classes below.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import android.content.DialogInterface;

/** Chapter 49: its titles in the two lists; the screen is ChapterScreen. */
public class Listening49Activity extends ChapterScreen {
    public Listening49Activity() {
        super(49, " 49. \uc548\uc804\ud654\ub97c \uc548 \uc2e0\uc73c\uba74 \ub2e4\uce60 \uc218 \uc788\uc5b4\uc694", " 49. If you don’t wear safety shoes, you may get injured");
    }

    @Override
    public Downloader newDownloader() {
        return new AudioDownloadTask();
    }

    /**
     * Each override returns a new listener bound to this task every time it is called.
     */
    public class AudioDownloadTask extends Downloader {
        @Override
        public DialogInterface.OnClickListener failureListener() {
            return new CancelDialogListener14(this);
        }

        @Override
        public DialogInterface.OnClickListener successListener() {
            return new DialogCancelAndActionListener(this);
        }
    }
}
