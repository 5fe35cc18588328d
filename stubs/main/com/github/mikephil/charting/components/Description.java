// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * Whether a chart shows its description. No caller gives a description text, so the charts of
 * this stand-in draw none either way.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
