/*
 * Checks under Robolectric that a table cell and a search hit both lead to ElementActivity with
 * the right "elm" number, that the opened page shows iron's data, and how many rows the search
 * filter keeps for a given input. Each test gets new MainActivity and SearchActivity instances
 * from the field initialisers.
 */
package com.map.michael.periodictable;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An element's page, opened from a cell or from search. */
@RunWith(RobolectricTestRunner.class)
public class ElementSearchTest
{
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

    /**
     * Setting the text calls the TextWatcher at once, so the adapter count read next already
     * reflects the typed text.
     */
    private int found(String typed)
    {
        ((EditText) search.findViewById(R.id.query)).setText(typed);
        return search.getListAdapter().getCount();
    }

    @Test
    public void tappingACellOpensThatElementsPage()
    {
        // Cells are held at atomic number minus one, so index 25 is iron, number 26.
        activity.elementCells[25].performClick();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(26, intent.getIntExtra("elm", 0));

        final ElementActivity page = Robolectric.buildActivity(ElementActivity.class, intent).setup().get();
        assertEquals("26", ((TextView) page.findViewById(R.id.element_number)).getText().toString());
        assertEquals("Fe", ((TextView) page.findViewById(R.id.element_symbol)).getText().toString());
        assertEquals("55.845", ((TextView) page.findViewById(R.id.element_mass)).getText().toString());
        // The page must use the same group colour as iron's table cell, banana.
        assertEquals(activity.getColor(R.color.banana), ((ColorDrawable) page.findViewById(R.id.element).getBackground()).getColor());
    }

    @Test
    public void searchIsDisabledUntilItReturnsAndOpensTheFoundElement()
    {
        // Opening search uses request code 0 and disables the menu item until a result for it
        // arrives.
        activity.onOptionsItemSelected(activity.optionsMenu.findItem(R.id.menu_search));
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        assertFalse(activity.optionsMenu.findItem(R.id.menu_search).isEnabled());

        // "fe" matches only the symbol Fe and "26" only the number 26, one row each.
        assertEquals(1, found("fe"));
        assertEquals(1, found("26"));
        assertEquals("26 Fe", search.getListAdapter().getItem(0));
        shadowOf(search.getListView()).performItemClick(0);
        assertEquals(26, shadowOf(search).getNextStartedActivity().getIntExtra("elm", 0));

        // Any result, even result code 0 with no data, enables search again.
        shadowOf(activity).receiveResult(started.intent, 0, null);
        assertTrue(activity.optionsMenu.findItem(R.id.menu_search).isEnabled());
    }

    @Test
    public void filterMatchesSymbolStartsInAnyCaseAndNumberStarts()
    {
        // An empty prefix matches every element.
        assertEquals(118, found(""));
        // C, Cl, Ca, Cr, Co, Cu, Cd, Cs, Ce, Cm, Cf, Cn
        assertEquals(12, found("C"));
        // 1, 10..19, 100..118
        assertEquals(30, found("1"));
        // No symbol starts with "xq", and letters never match a number, so the list empties.
        assertEquals(0, found("xq"));
    }
}
