/*
 * Gives ChapterScreen chapter 20 and its two title strings, and adds no other behaviour.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 20: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity5 extends ChapterScreen {
    public PdfAudioActivity5() {
        super(20, " 20. \uc800\ub294 \uc124\uac70\uc9c0\ub97c \ud560\uac8c\uc694", " 20. I’ll wash the dishes.");
    }
}
