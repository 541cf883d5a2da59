/*
 * Passes the chapter number 30 and two title strings to the ChapterScreen constructor; all screen
 * behaviour comes from ChapterScreen.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 30: its titles in the two lists; the screen is ChapterScreen. */
public class Lesson30Activity extends ChapterScreen {
    public Lesson30Activity() {
        super(30, " 30. \uac70\uae30\uc5d0\uc11c \ud0dc\uad8c\ub3c4\ub97c \ubc30\uc6b8 \uc218 \uc788\uc5b4\uc694?", " 30. Can I learn Taekwondo there?");
    }
}
