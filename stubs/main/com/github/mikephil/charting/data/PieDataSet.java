// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie with their colours, applied in entry order.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(ColorTemplate.getHoloBlue());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * The colour of the slice at index; the colours repeat when there are fewer of them.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += entry.getValue();
        }
        return sum;
    }
}
