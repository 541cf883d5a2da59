/*
 * Only passes chapter 23's number and its two title strings to the ChapterScreen constructor and
 * overrides nothing else.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 23: its titles in the two lists; the screen is ChapterScreen. */
public class TopikPdfAudioActivity extends ChapterScreen {
    public TopikPdfAudioActivity() {
        super(23, " 23. \uc5b4\ub978\uaed8\ub294 \ub450 \uc190\uc73c\ub85c \ubb3c\uac74\uc744 \ub4dc\ub824\uc57c \ub3fc\uc694", " 23. Use both hands when giving something to your elders");
    }
}
