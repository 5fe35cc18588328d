// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * What BarData and BarChart read from a bar data set.
 */
public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The colour of the bar at index; the set's colours repeat when there are fewer of them.
     */
    int getColor(int index);

    int getValueTextColor();

    /**
     * In dp.
     */
    float getValueTextSize();
}
