/*
 * Starts MainActivity through its full lifecycle under Robolectric and checks the table cells, the
 * landscape layout, the spinning icon, the banner, the group-colour mapping, the HSV colour ramp
 * and the settings round trip. Each test gets its activity from the field, and tests marked with
 * @Config get it in the "land" configuration.
 */
package com.map.michael.periodictable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The table, the top-left icon, the ad banner and settings, started as the host starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void tableInPortraitShowsEachElementInItsGroupColour()
    {
        // The number, symbol and mass view arrays are indexed by atomic number minus one, like the
        // cells.
        assertEquals("26", activity.numberViews[25].getText().toString());
        assertEquals("Fe", activity.symbolViews[25].getText().toString());
        assertEquals("55.845", activity.massViews[25].getText().toString());
        assertEquals(activity.getColor(R.color.banana), ((ColorDrawable) activity.elementCells[25].getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void tableInLandscapeHidesMassesAndToolbar()
    {
        // With default settings the landscape table drops the mass line and the toolbar, but keeps
        // the symbols.
        assertEquals(View.GONE, activity.massViews[0].getVisibility());
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals("H", activity.symbolViews[0].getText().toString());
    }

    @Test
    public void iconSpinsTwoTurns()
    {
        final View icon = activity.findViewById(R.id.top_left_icon);
        // The click starts a one-second animation; idling the main looper for two seconds lets it
        // finish, leaving 2 × 360 = 720 degrees.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(720f, icon.getRotation(), 0f);
    }

    @Test
    public void bannerIsLoadedAfterStart()
    {
        // The banner reads "Ad" only after loadAd runs, which SdkInitListener calls once the SDK
        // reports it is initialised, so this shows that callback ran during setup.
        assertEquals("Ad", activity.adView.getText().toString());
    }

    @Test
    public void groupColoursFollowTheCategories()
    {
        // getGroupColor returns colour resource ids, not colour values, so it is compared with
        // R.color constants.
        assertEquals(R.color.fern, MainActivity.getGroupColor(1));
        assertEquals(R.color.midnight, MainActivity.getGroupColor(2));
        assertEquals(R.color.dust, MainActivity.getGroupColor(118));
    }

    @Test
    public void colorRampStepsHueAndIsEmptyForNoInstances()
    {
        // Four colours from hue 60 toward 0 step by (60 − 0) / 4 = 15: 60, 45, 30, 15, so the end
        // hue itself is never reached; saturation and value stay fixed.
        final ArrayList<Integer> ramp = MainActivity.buildColorRamp(60, 0, 0.65f, 0.9f, 4);
        assertEquals(4, ramp.size());
        assertEquals(Color.HSVToColor(new float[]{60, 0.65f, 0.9f}), (int) ramp.get(0));
        assertEquals(Color.HSVToColor(new float[]{15, 0.65f, 0.9f}), (int) ramp.get(3));
        // Asking for zero instances gives an empty list.
        assertTrue(MainActivity.buildColorRamp(60, 0, 0.65f, 0.9f, 0).isEmpty());
    }

    @Test
    @Config(qualifiers = "land")
    public void settingsOpenForRequestTwoAndLandToolKeepsTheToolbar()
    {
        activity.onOptionsItemSelected(activity.optionsMenu.findItem(R.id.action_settings));
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrefActivity.class.getName(), started.intent.getComponent().getClassName());
        // Settings use request code 2, where search uses 0 and the fab uses 1.
        assertEquals(2, started.requestCode);

        final PreferenceActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
        // The settings screen holds four preferences, with "trend_color" last at index 3.
        assertEquals(4, settings.getPreferenceScreen().getPreferenceCount());
        assertEquals("trend_color", settings.getPreferenceScreen().getPreference(3).getKey());

        // With "land_tool" false, a MainActivity built after returning from settings is expected
        // to show its toolbar in landscape, where the default landscape test sees it hidden.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("land_tool", false).commit();
        shadowOf(activity).receiveResult(started.intent, 0, null);
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MainActivity.class).setup().get().toolbar.getVisibility());
    }
}
