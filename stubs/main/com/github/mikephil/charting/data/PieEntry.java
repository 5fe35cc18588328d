// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * A pie slice. Its value is kept as the entry's y; data is the tag handed back on selection.
 */
public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
