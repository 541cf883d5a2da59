/*
 * Gives ChapterScreen chapter 2, so its tracks are Track010.mp3 to Track012.mp3, .G02-1, .G02-2
 * and .L-02.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 2: its titles in the two lists; the screen is ChapterScreen. */
public class AudioTrackActivity extends ChapterScreen {
    public AudioTrackActivity() {
        super(2, " 2. \ud55c\uae00 \uc775\ud788\uae30 \u2161 ", " 2. Master Hangeul(2) ");
    }
}
