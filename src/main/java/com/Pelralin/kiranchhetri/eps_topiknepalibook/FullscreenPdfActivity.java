/*
 * Adds no behaviour of its own; it passes chapter number 41 and both title strings to the
 * ChapterScreen constructor.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 41: its titles in the two lists; the screen is ChapterScreen. */
public class FullscreenPdfActivity extends ChapterScreen {
    public FullscreenPdfActivity() {
        super(41, " 41. \ub4dc\ub77c\uc774\ubc84\ub85c \ud574\ubcf4\uc138\uc694", " 41. Try a screwdriver");
    }
}
