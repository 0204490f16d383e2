// Stand-in for AppLovin's ad SDK, which no registry here serves: it reports itself ready at once.
// No ads are fetched.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk
{
    public interface SdkInitializationListener
    {
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;

    public static AppLovinSdk getInstance(Context context)
    {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider)
    {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener)
    {
        listener.onSdkInitialized();
    }
}
