/*
 * Ties chapter 3 to the shared ChapterScreen with its number and its two titles, keeping the
 * inherited downloader.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 3: its titles in the two lists; the screen is ChapterScreen. */
public class AudioPdfActivity7 extends ChapterScreen {
    public AudioPdfActivity7() {
        super(3, " 3. \uad50\uc2e4 \ud55c\uad6d\uc5b4", " 3. Classroom Expressions");
    }
}
