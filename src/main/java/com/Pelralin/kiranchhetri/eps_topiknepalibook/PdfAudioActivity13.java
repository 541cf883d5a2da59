/*
 * Passes chapter 52's number, its escaped title and its English title to ChapterScreen, and
 * changes nothing else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 52: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity13 extends ChapterScreen {
    public PdfAudioActivity13() {
        super(52, " 52. \uadfc\ub85c\uc870\uac74\uc774 \uc88b\uc740 \ud3b8\uc774\uc5d0\uc694", " 52. I’ve been offered pretty decent working conditions");
    }
}
