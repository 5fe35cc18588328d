// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Axis labels taken from a list by index: the value x is labelled with the x-th string, rounded
 * to the nearest index. Values outside the list get no label.
 */
public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values.toArray(new String[0]);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length) {
            return "";
        }
        return values[index];
    }
}
