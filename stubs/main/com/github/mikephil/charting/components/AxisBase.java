// Stand-in for MPAndroidChart's axis settings (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * Settings both axes share. An axis minimum or maximum that is not set is NaN; the chart then
 * takes that end from its data.
 */
public abstract class AxisBase {
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private boolean drawGridLines = true;

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    /**
     * Lets the chart take the minimum from its data again.
     */
    void resetAxisMinimum() {
        this.axisMinimum = Float.NaN;
    }

    /**
     * An unset end gives NaN here, while MPAndroidChart returns the value it worked out from the
     * data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean hasAxisMinimum() {
        return !Float.isNaN(axisMinimum);
    }

    public boolean hasAxisMaximum() {
        return !Float.isNaN(axisMaximum);
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
