// Stand-in for Audience Network's initialiser (ad service, not served): does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
