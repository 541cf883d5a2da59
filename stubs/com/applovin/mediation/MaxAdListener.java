// Stand-in for the AppLovin MAX ad listener (ad service, not served): the two events that the
// interstitial stand-in reports.
package com.applovin.mediation;

/**
 * The real MaxAdListener also declares other callbacks, such as onAdLoaded and onAdClicked.
 */
public interface MaxAdListener {
    void onAdDisplayed();

    void onAdHidden();
}
