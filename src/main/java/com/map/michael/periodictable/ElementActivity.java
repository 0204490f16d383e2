/*
 * Builds one element's page from the atomic number in the launching intent: the symbol and mass
 * come from ElementData at number minus one, and the background is the colour resource that
 * MainActivity.getGroupColor returns for that number.
 */
package com.map.michael.periodictable;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import elements.ElementData;

/** One element's page: its number, symbol and mass on its group colour. The number comes as "elm". */
public class ElementActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_element);
        // Without an "elm" extra the page shows hydrogen, number 1; callers pass 1..118 because
        // every lookup below reads index number minus one.
        final int number = getIntent().getIntExtra("elm", 1);
        findViewById(R.id.element).setBackgroundColor(ContextCompat.getColor(this, MainActivity.getGroupColor(number)));
        ((TextView) findViewById(R.id.element_number)).setText(String.valueOf(number));
        ((TextView) findViewById(R.id.element_symbol)).setText(ElementData.symbols[number - 1]);
        ((TextView) findViewById(R.id.element_mass)).setText(ElementData.masses[number - 1]);
    }
}
