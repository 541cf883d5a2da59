/*
 * Passes chapter 18 and its two title strings to ChapterScreen and overrides nothing else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 18: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity4 extends ChapterScreen {
    public PdfAudioActivity4() {
        super(18, " 18. \ubc84\uc2a4\ub098 \uc9c0\ud558\ucca0\uc744 \ud0c0\uace0 \uac00\uc694", " 18. I go by bus or by subway.");
    }
}
