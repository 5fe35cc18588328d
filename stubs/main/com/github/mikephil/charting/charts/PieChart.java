// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A pie of the data set's entries, starting at 12 o'clock and going clockwise, each slice in the
 * data set's colour for its index and marked with its value. A tap on a slice reports that entry
 * to the OnChartValueSelectedListener; a tap beside the pie reports that nothing is selected.
 */
public class PieChart extends Chart {
    private static final float START_ANGLE = 270f;

    private PieData data;
    private boolean drawEntryLabels = true;
    private OnChartValueSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * Entry labels are the slice names. The app's slices are made without names, so either way
     * only the values are drawn.
     */
    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
        invalidate();
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /**
     * The slices sweep round over durationMillisX while the pie grows over durationMillisY.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private float getRadius() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height) / 2f;
    }

    private float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        if (total <= 0f) {
            return;
        }
        float radius = getRadius() * phaseY;
        float cx = getCenterX();
        float cy = getCenterY();
        // The pie is drawn solid with no centre hole, and the values sit at 0.6 of the radius.
        // MPAndroidChart cuts a hole in the middle by default.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12f));
        float angle = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f * phaseX;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float textX = cx + (float) Math.cos(middle) * radius * 0.6f;
            float textY = cy + (float) Math.sin(middle) * radius * 0.6f + paint.getTextSize() / 3f;
            paint.setColor(Color.WHITE);
            canvas.drawText(valueFormat.format(entry.getValue()), textX, textY, paint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || listener == null) {
            return super.onTouchEvent(event);
        }
        // Only a release is acted on, so dragging never turns the pie. In MPAndroidChart, rotation
        // by touch is on by default.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            // The listener is told of the tapped slice, but the slice is not moved out or
            // highlighted as MPAndroidChart does with a selected slice.
            int index = getIndexForPoint(event.getX(), event.getY());
            if (index < 0) {
                listener.onNothingSelected();
            } else {
                PieEntry entry = data.getDataSet().getEntryForIndex(index);
                listener.onValueSelected(entry, new Highlight(index, entry.getValue()));
            }
        }
        return true;
    }

    /**
     * The index of the slice under the point, or -1 when the point is outside the pie.
     */
    private int getIndexForPoint(float x, float y) {
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        if (Math.sqrt(dx * dx + dy * dy) > getRadius()) {
            return -1;
        }
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        if (total <= 0f) {
            return -1;
        }
        // Angle of the point, clockwise from 12 o'clock, in 0..360.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE;
        angle = ((angle % 360f) + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += set.getEntryForIndex(i).getValue() / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return set.getEntryCount() - 1;
    }
}
