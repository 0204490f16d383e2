// Stand-in for AppLovin's ad SDK, which no registry here serves: it keeps the mediation provider
// and reports itself ready at once. No ads are fetched.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk
{
    public interface SdkInitializationListener
    {
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;
    private String mediationProvider;

    public static AppLovinSdk getInstance(Context context)
    {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider)
    {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener)
    {
        listener.onSdkInitialized();
    }
}
