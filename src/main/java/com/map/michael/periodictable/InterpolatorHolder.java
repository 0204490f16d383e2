package com.map.michael.periodictable;

import android.view.animation.Interpolator;

/** Interpolators loaded once and shared. */
public final class InterpolatorHolder
{
    public static Interpolator fastOutSlowIn;
}
