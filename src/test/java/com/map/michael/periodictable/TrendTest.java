/*
 * Exercises trend colouring end to end: the fab hides itself and starts TrendActivity for request
 * code 1, the pick comes back as "chosenTrend", and MainActivity recolours the cells and swaps
 * each mass line for the trend's value. The choose helper plays that round trip by building the
 * chooser on the started intent and passing its result code and intent back to the table.
 * Preferences written before choose decide whether cells fill at once ("anim" false) and which
 * colour ramp is used ("trend_color").
 */
package com.map.michael.periodictable;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import elements.ElementComparator;
import elements.NumberComparator;
import elements.SymbolComparator;
import elements.ValueComparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fab, the trend chooser and the table coloured by a trend. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest
{
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Cells are painted with plain colours, so their backgrounds are ColorDrawables.
     */
    private static int color(View view)
    {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Taps the fab, picks the chooser's entry at position and hands its result back. */
    private void choose(int position)
    {
        activity.fab.performClick();
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        final TrendActivity chooser = Robolectric.buildActivity(TrendActivity.class, started.intent).setup().get();
        shadowOf(chooser.getListView()).performItemClick(position);
        // Delivers the chooser's result code and intent to the table as the reply to the started
        // request.
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void fabOpensTheChooserForRequestOneAndHidesItself()
    {
        activity.fab.performClick();
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TrendActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertFalse(activity.fab.isClickable());
        assertEquals(View.INVISIBLE, activity.fab.getVisibility());

        // Back from the chooser hands no result intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Cancelling still brings the fab back and leaves hydrogen's cell in its group colour,
        // fern.
        assertTrue(activity.fab.isClickable());
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        assertEquals(activity.getColor(R.color.fern), color(activity.elementCells[0]));
    }

    @Test
    public void meltingPointsFillTheCellsAtOnceInTheChosenRampAndGroupColoursComeBack()
    {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("anim", false)
                .putString("trend_color", "2").commit();
        // Position 3 is the melting-point trend: iron's line becomes 1811.0, while helium, cell 1,
        // gets a dash and the unused-trend colour.
        choose(3);
        assertEquals("\u2014", activity.massViews[1].getText().toString());
        assertEquals(activity.getColor(R.color.unused_trend), color(activity.elementCells[1]));
        assertEquals("1811.0", activity.massViews[25].getText().toString());
        // Hydrogen melts lowest, carbon highest; ramp 2 starts at hue 210.
        assertEquals(Color.HSVToColor(new float[]{210, 0.65f, 0.9f}), color(activity.elementCells[0]));
        // Carbon sorts last and takes ramp entry 106, so 107 elements are in this order.
        assertEquals((int) activity.colors.get(106), color(activity.elementCells[5]));

        // Position 6 returns -2, which restores the group colours and the masses.
        choose(6);
        assertEquals(activity.getColor(R.color.midnight), color(activity.elementCells[1]));
        assertEquals("55.845", activity.massViews[25].getText().toString());
    }

    @Test
    public void animatedTrendPaintsCellByCellWithinHalfASecond()
    {
        // Tennessine was found last.
        choose(5);
        // Position 5 orders by discovery year. Before the looper runs, the animated painting has
        // not reached tennessine, cell 116, so it still shows its group colour, dust.
        assertEquals("Ancient", activity.massViews[25].getText().toString());
        assertEquals(activity.getColor(R.color.dust), color(activity.elementCells[116]));
        // Each TrendCellPainter paints one cell and advances currentPosition; after 500 ms all 118
        // have run, and tennessine, found last, has ramp entry 117.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals((int) activity.colors.get(117), color(activity.elementCells[116]));
        assertEquals(118, activity.currentPosition);
    }

    @Test
    public void comparatorsOrderBySmallestValueFirst()
    {
        // Worked pairs, smallest value first: by mass hydrogen before helium; by ionization energy
        // helium after hydrogen; by electronegativity fluorine after oxygen; by melting point
        // tungsten after iron; by discovery year iron before hydrogen; by boiling point helium
        // before hydrogen.
        assertTrue(new ValueComparator(0).compare(1, 2) < 0);
        assertTrue(new ValueComparator(1).compare(2, 1) > 0);
        assertTrue(new SymbolComparator().compare(9, 8) > 0);
        assertTrue(new ElementComparator(1).compare(74, 26) > 0);
        assertTrue(new ElementComparator(0).compare(26, 1) < 0);
        assertTrue(new NumberComparator().compare(2, 1) < 0);
    }

    @Test
    public void chooserReturnsTrendIds()
    {
        final ActivityController<TrendActivity> controller = Robolectric.buildActivity(TrendActivity.class).setup();
        // Seven entries: six trends, then the entry that restores the group colours.
        assertEquals(7, controller.get().getListAdapter().getCount());
        // The seventh entry, position 6, comes back as -2.
        shadowOf(controller.get().getListView()).performItemClick(6);
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals(-2, shadowOf(controller.get()).getResultIntent().getIntExtra("chosenTrend", -1));
        assertTrue(controller.get().isFinishing());
    }
}
