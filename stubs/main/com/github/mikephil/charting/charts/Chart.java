// Stand-in for MPAndroidChart's chart base class (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;

import java.text.DecimalFormat;

/**
 * What BarChart and PieChart share: the description setting, the value format, and the animation
 * phases that grow the drawing from 0 to 1 along x and y.
 */
public abstract class Chart extends View {
    private final Description description = new Description();
    protected final DecimalFormat valueFormat = new DecimalFormat("#,##0.##");
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Runs phaseX (alongX) or phaseY from 0 to 1 over durationMillis, redrawing on each step.
     */
    protected void animatePhase(int durationMillis, final boolean alongX) {
        // The animator keeps ValueAnimator's default accelerate-decelerate interpolator.
        // MPAndroidChart's animate calls without an easing run linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            float phase = (float) animation.getAnimatedValue();
            if (alongX) {
                phaseX = phase;
            } else {
                phaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
