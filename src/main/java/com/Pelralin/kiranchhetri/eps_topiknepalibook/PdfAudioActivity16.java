/*
 * Passes chapter 59's number and both titles to ChapterScreen; nothing else changes.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 59: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity16 extends ChapterScreen {
    public PdfAudioActivity16() {
        super(59, " 59. \uc0b0\uc5c5\uc548\uc804(1) ", " 59. Industrial Safety 1 ");
    }
}
