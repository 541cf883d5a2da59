/*
 * Implements the ad listener callbacks so that closing an ad starts loading the next one through
 * AdManager, while showing an ad does nothing.
 */
package listener;

import com.Pelralin.kiranchhetri.eps_topiknepalibook.AdManager;
import com.applovin.mediation.MaxAdListener;

/**
 * The rating prompt's listener, and the interstitial's: once an interstitial has been closed, the
 * next one is loaded.
 */
public class RateDialogListener implements MaxAdListener {
    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdHidden() {
        AdManager.loadAd();
    }
}
