/*
 * Binds a string array to a spinner using the platform's stock layouts: simple_spinner_item for
 * the closed spinner and simple_spinner_dropdown_item for each row of the open list. Selection
 * positions match array indices.
 */
package com.melratix.sanfmcg.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Fills a spinner with plain text items.
 */
public class SpinnerAdapter {

    public void setSpinnerAdapter(String[] items, Spinner spinner, Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
