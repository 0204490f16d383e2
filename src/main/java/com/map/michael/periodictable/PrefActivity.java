package com.map.michael.periodictable;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The settings MainActivity reads: "format", "anim", "land_tool" and "trend_color". */
public class PrefActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
