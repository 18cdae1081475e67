// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which the registry does
// not serve: a plain view that keeps the data, axes, legend and listener it is given and draws
// each data set as a line with circles, value texts and fill, the x labels from the x axis'
// formatter and the data sets' labels as the legend. A tap selects the entry nearest in x and
// calls the OnChartValueSelectedListener. Zoom, drag and animation are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private OnChartValueSelectedListener selectedListener;
    private float minX;
    private float maxX;
    private float maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        offsetLeft = offsetTop = offsetRight = offsetBottom = 15 * d;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** Fixed margins (in px) between the view's edges and the plotting area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Neither y axis is drawn: only its minimum is read for scaling. MPAndroidChart draws their
     * labels, axis lines and grid lines.
     */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 0f;
        float minY = 0f;
        for (Entry e : entries()) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
            minY = Math.min(minY, e.getY());
        }
        // This overwrites any minimum set earlier through setAxisMinimum with the lowest y, never
        // above 0. In MPAndroidChart a minimum set that way stays fixed.
        axisLeft.setAxisMinimum(minY);
        axisRight.setAxisMinimum(minY);
        invalidate();
    }

    private List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.getDataSetCount(); i++) {
                all.addAll(data.getDataSetByIndex(i).getValues());
            }
        }
        return all;
    }

    private boolean hasEntries() {
        return !entries().isEmpty();
    }

    private float px(float x) {
        float w = getWidth() - offsetLeft - offsetRight;
        return maxX == minX ? offsetLeft + w / 2 : offsetLeft + (x - minX) / (maxX - minX) * w;
    }

    private float py(float y) {
        float h = getHeight() - offsetTop - offsetBottom;
        float min = axisLeft.getAxisMinimum();
        float top = maxY == min ? min + 1 : maxY;
        // a tenth of the height stays free above the highest point for its value text
        return offsetTop + h - (y - min) / (top - min) * h * 0.9f;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawXAxis(canvas);
        drawLegend(canvas);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int k = 0; k < values.size(); k++) {
            Entry e = values.get(k);
            if (k == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float base = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axisLeft.getAxisMinimum();
            Path fill = new Path(line);
            fill.lineTo(px(values.get(values.size() - 1).getX()), py(base));
            fill.lineTo(px(values.get(0).getX()), py(base));
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            if (set.getFillDrawable() != null) {
                // The drawable spans the whole view, clipped to the fill path. MPAndroidChart
                // bounds it to the content area inside the offsets, so gradients stretch
                // differently.
                set.getFillDrawable().setBounds(0, 0, getWidth(), getHeight());
                set.getFillDrawable().draw(canvas);
            } else {
                canvas.drawColor((set.getFillColor() & 0x00ffffff) | 0x55000000);
            }
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTypeface(set.getValueTypeface());
        for (Entry e : values) {
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
            }
            paint.setColor(set.getValueTextColor());
            ValueFormatter f = set.getValueFormatter();
            canvas.drawText(f != null ? f.getFormattedValue(e.getY()) : String.valueOf(e.getY()),
                    x, y - dp(set.getCircleRadius()) - dp(3), paint);
        }
    }

    /**
     * Draws one label per entry of the first data set only, at that entry's x. labelCount and grid
     * lines are not used, whereas MPAndroidChart spaces its labels by the label count.
     */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float bottom = getHeight() - offsetBottom;
        paint.setColor(xAxis.getTextColor());
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setStyle(Paint.Style.FILL);
        ValueFormatter f = xAxis.getValueFormatter();
        for (Entry e : data.getDataSetByIndex(0).getValues()) {
            String text = f != null ? f.getFormattedValue(e.getX()) : String.valueOf(e.getX());
            canvas.drawText(text, px(e.getX()), bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        float x = offsetLeft + dp(legend.getXOffset());
        float y = getHeight() - dp(legend.getYOffset());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + dp(8);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && selectedListener != null) {
            select(event.getX());
        }
        return true;
    }

    /**
     * Any tap with entries present selects the entry nearest in x, and a tie keeps the earlier
     * data set. MPAndroidChart also weighs y distance, gives nothing beyond its highlight
     * distance, deselects on a second tap of the same value, and draws a highlight line.
     */
    private void select(float touchX) {
        Entry best = null;
        int bestSet = -1;
        if (hasEntries()) {
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    float distance = Math.abs(px(e.getX()) - touchX);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = e;
                        bestSet = i;
                    }
                }
            }
        }
        if (best == null) {
            selectedListener.onNothingSelected();
        } else {
            selectedListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        }
    }
}
