/*
 * Passes chapter 57's number, its escaped title and its English title to ChapterScreen, and
 * overrides nothing else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 57: its titles in the two lists; the screen is ChapterScreen. */
public class PdfAudioActivity15 extends ChapterScreen {
    public PdfAudioActivity15() {
        super(57, " 57. \uc0ac\uc5c5\uc7a5\uc744 \ubcc0\uacbd\ud558\uace0 \uc2f6\uc740\ub370", " 57. I would like to change may work location");
    }
}
