package ads;

import com.applovin.sdk.AppLovinSdk;
import com.map.michael.periodictable.MainActivity;

/** Loads the activity's banner once the ad SDK is ready. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener
{
    private final MainActivity activity;

    public SdkInitListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized()
    {
        activity.adView.loadAd();
    }
}
