// Stand-in for the AppLovin SDK entry point (ad service, not served): initialisation reports
// success at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdk configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(getInstance(context));
    }

    /**
     * Empty body: the provider name is ignored, unlike the real SDK, which records it.
     */
    public void setMediationProvider(String provider) {
    }
}
