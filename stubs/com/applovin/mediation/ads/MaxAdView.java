// Stand-in for the AppLovin MAX banner view (ad service, not served): an empty grey strip.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests no ad, unlike the real view, which fetches a banner here.
     */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }
}
