/*
 * Only passes chapter 54's number and two title strings to the ChapterScreen constructor; nothing
 * is overridden.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

/** Chapter 54: its titles in the two lists; the screen is ChapterScreen. */
public class TrackDownloadActivity extends ChapterScreen {
    public TrackDownloadActivity() {
        super(54, " 54. \ubcf4\ud5d8\uae08\uc744 \uc2e0\uccad\ud558\ub824\uace0\uc694", " 54. I plan to file an insurance claim");
    }
}
