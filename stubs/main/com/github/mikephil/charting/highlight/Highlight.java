// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.highlight;

/**
 * Which value of a chart is selected: its x (for a pie, the slice index) and its y value.
 */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
