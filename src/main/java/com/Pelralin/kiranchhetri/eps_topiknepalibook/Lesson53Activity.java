/*
 * Only passes chapter number 53 and its two title strings to ChapterScreen, and adds no behavior
 * of its own.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 53: its titles in the two lists; the screen is ChapterScreen. */
public class Lesson53Activity extends ChapterScreen {
    public Lesson53Activity() {
        super(53, " 53. \uc678\uad6d\uc778\ub4f1\ub85d\uc744 \ud558\ub7ec \uac00\uc694", " 53. I’m on the way to do alien registration");
    }
}
