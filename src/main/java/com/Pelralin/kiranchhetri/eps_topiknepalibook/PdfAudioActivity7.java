/*
 * Passes chapter 31 and its two title strings, both ending in a space, to ChapterScreen, and
 * overrides nothing else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 31: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity7 extends ChapterScreen {
    public PdfAudioActivity7() {
        super(31, " 31. \uc6b0\ub9ac \uace0\ud5a5\uc740 \uc11c\uc6b8\ubcf4\ub2e4 \uacf5\uae30\uac00 \ub9d1\uc544\uc694 ", " 31. It is much fresher in my hometown than Seoul ");
    }
}
