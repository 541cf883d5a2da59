/*
 * Gives ChapterScreen chapter 60, which is past 50, so it has no .G tracks: only Track184.mp3 to
 * Track186.mp3 and .L-60.mp3.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 60: its titles in the two lists; the screen is ChapterScreen. */
public class Chapter60Activity extends ChapterScreen {
    public Chapter60Activity() {
        super(60, " 60. \uc0b0\uc5c5\uc548\uc804(2)", " 60. Industrial Safety 2");
    }
}
