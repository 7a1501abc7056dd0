/*
 * A small stand-in for the toptoche SearchableSpinner library
 * (com.toptoche.searchablespinner:searchablespinnerlibrary), which no reachable repository serves.
 * Written from its callers, not from the library: they inflate it from XML and use only members
 * of a plain Spinner (setAdapter with an ArrayAdapter, setOnItemSelectedListener), so it adds
 * nothing but the constructor that layout inflation calls.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
