// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars of one or more data sets over an x range, with value axes, x labels and a legend. Each bar
 * is centred on its entry's x and is the data's bar width wide. When the x range is wider than
 * the visible range maximum, only that much shows and the rest is reached by dragging sideways or
 * with moveViewToX.
 */
public class BarChart extends Chart {
    private static final int Y_LABEL_COUNT = 5;
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int GRID_LINE_COLOR = Color.rgb(200, 200, 200);
    private static final int BAR_SHADOW_COLOR = Color.rgb(215, 215, 215);

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    /** The x value at the chart's left edge; kept inside the x range when drawn. */
    private float viewX = -Float.MAX_VALUE;
    /** Pixels per x unit at the last draw, used to turn a drag into an x distance. */
    private float pixelsPerX;
    private float lastTouchX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final RectF bar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        viewX = -Float.MAX_VALUE;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * The ranges are worked out from the data at every draw, so a change only needs a redraw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * The bars grow from the base line to their values over durationMillis.
     */
    public void animateY(int durationMillis) {
        animatePhase(durationMillis, false);
    }

    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    /**
     * Places the bars of all data sets side by side in groups, see BarData.groupBars.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    /**
     * Values are written on the bars only while no more than this many bars are in view.
     */
    public void setMaxVisibleValueCount(int maxVisibleValueCount) {
        this.maxVisibleValueCount = maxVisibleValueCount;
    }

    public void setVisibleXRangeMinimum(float visibleXRangeMinimum) {
        this.visibleXRangeMinimum = visibleXRangeMinimum;
    }

    public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
    }

    /**
     * Only held: this stand-in does not zoom, so the visible range is set by the range settings.
     */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view is left blank. MPAndroidChart draws its no-data text in the middle
        // of the chart instead.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        // y runs from the axis minimum (or 0, or the lowest value if negative) to the highest
        // value, with a tenth more on top for the value text.
        float yMin = axisLeft.hasAxisMinimum() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        // Both y axes are scaled from the left axis's minimum and maximum, so a minimum or maximum
        // set on the right axis has no effect here. MPAndroidChart works out a range for each axis
        // from its own settings.
        float yTop = Math.max(data.getYMax(), yMin + 1f);
        float yMax = axisLeft.hasAxisMaximum() ? axisLeft.getAxisMaximum() : yTop + (yTop - yMin) * 0.1f;

        float halfBar = data.getBarWidth() / 2f;
        float xMin = xAxis.hasAxisMinimum() ? xAxis.getAxisMinimum() : data.getXMin() - halfBar;
        float xMax = xAxis.hasAxisMaximum() ? xAxis.getAxisMaximum() : data.getXMax() + halfBar;
        float visibleRange = Math.max(Math.min(xMax - xMin, visibleXRangeMaximum), visibleXRangeMinimum);
        viewX = Math.max(xMin, Math.min(viewX, xMax - visibleRange));

        // The content area leaves room for the legend, the x labels and the y labels.
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        List<List<IBarDataSet>> legendLines = getLegendLines(right - left);
        float legendLineHeight = dp(legend.getTextSize()) * 1.5f;
        float legendHeight = legendLines.size() * legendLineHeight;
        float legendTop;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            legendTop = top;
            if (!legend.isDrawInsideEnabled()) {
                top += legendHeight;
            }
        } else {
            legendTop = bottom - legendHeight;
            if (!legend.isDrawInsideEnabled()) {
                bottom -= legendHeight;
            }
        }
        paint.setTextSize(dp(10f));
        paint.setTypeface(Typeface.DEFAULT);
        float labelHeight = paint.getFontSpacing();
        // Half a label at the top keeps the highest y label inside the view.
        top += labelHeight / 2f;
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= labelHeight + dp(4f);
        } else {
            top += labelHeight + dp(4f);
        }
        float yLabelWidth = Math.max(paint.measureText(valueFormat.format(yMin)), paint.measureText(valueFormat.format(yMax))) + dp(6f);
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += yLabelWidth;
        }
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= yLabelWidth;
        }
        content.set(left, top, right, bottom);
        pixelsPerX = content.width() / visibleRange;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true, yMin, yMax);
        drawYAxis(canvas, axisRight, false, yMin, yMax);
        drawXAxis(canvas, xMin, xMax, visibleRange, labelHeight);
        drawBars(canvas, visibleRange, yMin, yMax);
        drawLegend(canvas, legendLines, legendTop, legendLineHeight);
    }

    private float toPixelX(float x) {
        return content.left + (x - viewX) * pixelsPerX;
    }

    private float toPixelY(float y, float yMin, float yMax) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide, float yMin, float yMax) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float labelX;
        if (leftSide) {
            paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            labelX = outside ? content.left - dp(3f) : content.left + dp(3f);
        } else {
            paint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            labelX = outside ? content.right + dp(3f) : content.right - dp(3f);
        }
        paint.setTextSize(dp(10f));
        paint.setTypeface(axis.getTypeface());
        // There are always six labels, at equal fractions of the y range, with no rounding to
        // round steps. MPAndroidChart's axis renderer picks rounded intervals instead.
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yMin + i * (yMax - yMin) / Y_LABEL_COUNT;
            float y = toPixelY(value, yMin, yMax);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_LINE_COLOR);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(valueFormat.format(value), labelX, y + paint.getTextSize() / 3f, paint);
        }
    }

    /**
     * Grid lines at every granularity step and a label for each step, in the middle of the step
     * when the labels are centred. Step k is named by the value formatter's k-th label.
     */
    private void drawXAxis(Canvas canvas, float xMin, float xMax, float visibleRange, float labelHeight) {
        float granularity = xAxis.getGranularity();
        float labelOffset = xAxis.isCenterAxisLabelsEnabled() ? granularity / 2f : 0f;
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + dp(2f) + labelHeight
                : content.top - dp(4f);
        paint.setTextSize(dp(10f));
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = (int) Math.ceil(xMin / granularity); k * granularity <= xMax; k++) {
            float step = k * granularity;
            if (step < viewX - granularity || step > viewX + visibleRange) {
                continue;
            }
            float gridX = toPixelX(step);
            if (xAxis.isDrawGridLinesEnabled() && gridX >= content.left && gridX <= content.right) {
                paint.setColor(GRID_LINE_COLOR);
                canvas.drawLine(gridX, content.top, gridX, content.bottom, paint);
            }
            float labelValue = step + labelOffset;
            float labelX = toPixelX(labelValue);
            if (labelValue > xMax || labelX < content.left || labelX > content.right) {
                continue;
            }
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(step)
                    : valueFormat.format(step);
            paint.setColor(Color.BLACK);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), labelX, labelY);
            canvas.drawText(label, labelX, labelY, paint);
            canvas.restore();
        }
    }

    private void drawBars(Canvas canvas, float visibleRange, float yMin, float yMax) {
        float halfBar = data.getBarWidth() / 2f;
        float baseY = toPixelY(Math.max(yMin, 0f), yMin, yMax);
        int visibleCount = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x + halfBar >= viewX && x - halfBar <= viewX + visibleRange) {
                    visibleCount++;
                }
            }
        }
        boolean drawValues = visibleCount <= maxVisibleValueCount;
        canvas.save();
        canvas.clipRect(content);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = entry.getX();
                if (x + halfBar < viewX || x - halfBar > viewX + visibleRange) {
                    continue;
                }
                float barLeft = toPixelX(x - halfBar);
                float barRight = toPixelX(x + halfBar);
                if (drawBarShadow) {
                    paint.setColor(BAR_SHADOW_COLOR);
                    canvas.drawRect(barLeft, content.top, barRight, content.bottom, paint);
                }
                float valueY = toPixelY(entry.getY() * phaseY, yMin, yMax);
                bar.set(barLeft, Math.min(valueY, baseY), barRight, Math.max(valueY, baseY));
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (drawValues) {
                    paint.setColor(set.getValueTextColor());
                    float textY = drawValueAboveBar ? bar.top - dp(2f) : bar.top + paint.getTextSize() + dp(2f);
                    canvas.drawText(valueFormat.format(entry.getY()), (barLeft + barRight) / 2f, textY, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * The legend entries (one per data set) split into lines: one line when horizontal, wrapped
     * at the given width when word wrap is on, and one entry a line when vertical.
     */
    private List<List<IBarDataSet>> getLegendLines(float maxWidth) {
        List<List<IBarDataSet>> lines = new ArrayList<>();
        if (data == null) {
            return lines;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        List<IBarDataSet> line = new ArrayList<>();
        float lineWidth = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            float width = getLegendEntryWidth(set);
            boolean newLine = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (legend.isWordWrapEnabled() && lineWidth + width > maxWidth);
            if (newLine && !line.isEmpty()) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0f;
            }
            line.add(set);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    private float getLegendEntryWidth(IBarDataSet set) {
        float formSize = paint.getTextSize() * 0.6f;
        return formSize + dp(4f) + paint.measureText(set.getLabel()) + dp(12f);
    }

    private void drawLegend(Canvas canvas, List<List<IBarDataSet>> lines, float legendTop, float lineHeight) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.LEFT);
        float formSize = paint.getTextSize() * 0.6f;
        float availableLeft = getPaddingLeft();
        float availableRight = getWidth() - getPaddingRight();
        for (int l = 0; l < lines.size(); l++) {
            List<IBarDataSet> line = lines.get(l);
            float lineWidth = 0f;
            for (IBarDataSet set : line) {
                lineWidth += getLegendEntryWidth(set);
            }
            float x;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                x = availableLeft;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = availableRight - lineWidth;
            } else {
                x = (availableLeft + availableRight - lineWidth) / 2f;
            }
            float centerY = legendTop + l * lineHeight + lineHeight / 2f;
            for (IBarDataSet set : line) {
                paint.setColor(set.getColor(0));
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, paint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, paint);
                }
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x + formSize + dp(4f), centerY + paint.getTextSize() / 3f, paint);
                x += getLegendEntryWidth(set);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        // Only sideways drags are handled. There is no pinch or double-tap zoom, and a tap
        // highlights no bar, unlike MPAndroidChart, where zooming and tap highlighting are on by
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pixelsPerX > 0f) {
                    viewX -= (event.getX() - lastTouchX) / pixelsPerX;
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
