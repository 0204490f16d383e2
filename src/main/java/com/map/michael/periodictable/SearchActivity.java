/*
 * Filters the 118 elements as the user types. Each text change rebuilds the adapter from
 * ElementData, and a tap parses the atomic number back out of the tapped row and starts
 * ElementActivity with it. The row text "number symbol" is both what the list shows and what the
 * click handler reads, so the two must keep the same format.
 */
package com.map.michael.periodictable;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Locale;

import elements.ElementData;

/** Lists the elements whose symbol or atomic number starts with the typed text; a tap opens one. */
public class SearchActivity extends ListActivity implements TextWatcher
{
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        final EditText query = findViewById(R.id.query);
        query.addTextChangedListener(this);
        // Running the filter once on the starting, empty text fills the list with all 118 rows
        // before anything is typed, because an empty prefix matches every string.
        afterTextChanged(query.getText());
    }

    @Override
    public void afterTextChanged(Editable text)
    {
        // Both sides are lower-cased and the input is trimmed, so "FE", " fe" and "Fe" all match
        // iron; numbers match by prefix, so "2" matches 2 and 20 through 29.
        final String typed = text.toString().trim().toLowerCase(Locale.ROOT);
        // Clearing first keeps rows that matched the previous text from staying in the list.
        adapter.clear();
        for (int number = 1; number <= 118; number++) {
            final String symbol = ElementData.symbols[number - 1];
            if (symbol.toLowerCase(Locale.ROOT).startsWith(typed) || String.valueOf(number).startsWith(typed)) {
                adapter.add(number + " " + symbol);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
        final String item = adapter.getItem(position);
        final Intent intent = new Intent(this, ElementActivity.class);
        // The number is the text before the first space, so "26 Fe" yields 26.
        intent.putExtra("elm", Integer.parseInt(item.substring(0, item.indexOf(' '))));
        startActivity(intent);
    }
}
