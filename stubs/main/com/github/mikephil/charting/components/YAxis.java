// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The settings of a value axis: whether it is shown, where its labels go and how they look.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private boolean enabled = true;
    private Typeface typeface = Typeface.DEFAULT;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void removeAllLimitLines() {
        // Nothing to do: no caller adds limit lines, and this stand-in has no way to add any, so
        // an axis never has one to remove.
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * On: the axis starts at 0. Off: the chart takes the minimum from its data.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
