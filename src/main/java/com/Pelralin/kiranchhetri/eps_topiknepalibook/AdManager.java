/*
 * Keeps one interstitial in a static field that every screen can reach. The chapter screens call
 * loadAd when they open and showAd when a download is requested. isReady gates both calls, so a
 * ready ad is never reloaded and an unready one is never shown.
 */
package com.Pelralin.kiranchhetri.eps_topiknepalibook;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Holds the interstitial that MainActivity creates, so every screen and dialog listener reaches the
 * same ad. Both calls do nothing until MainActivity has created it.
 */
public class AdManager {
    public static MaxInterstitialAd interstitialAd;

    /** Loads the interstitial unless one is already waiting; screens call it when they open. */
    public static void loadAd() {
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    /** Shows the interstitial if one has loaded. */
    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
