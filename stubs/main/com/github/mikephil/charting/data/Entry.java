// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * One value of a chart: its position along x, its value along y, and an optional tag the caller
 * gets back when the entry is selected.
 */
public class Entry {
    private float x;
    /**
     * y is fixed in this stub, whereas MPAndroidChart's Entry can change it through setY.
     */
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /**
     * Used by BarData.groupBars, which moves each bar to its place inside its group.
     */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
