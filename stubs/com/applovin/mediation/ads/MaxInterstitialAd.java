// Stand-in for the AppLovin MAX interstitial (ad service, not served): loading makes it ready at
// once; showing reports it displayed and closed to its listener and uses it up.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private boolean ready;
    private MaxAdListener listener;

    /**
     * Both arguments are ignored here, whereas the real interstitial uses the ad unit ID to
     * request its ads.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdHidden();
        }
    }
}
