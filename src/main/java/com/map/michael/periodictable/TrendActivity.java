package com.map.michael.periodictable;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The trend chooser the fab opens. It returns "chosenTrend": the list position for the trends
 * 0..5, and -2 for the last entry, which restores the group colours.
 */
public class TrendActivity extends ListActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.trends)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
        setResult(RESULT_OK, new Intent().putExtra("chosenTrend", position < 6 ? position : -2));
        finish();
    }
}
