// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which the registry does not serve:
// the settings both axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected int axisLineColor = Color.GRAY;
    protected int labelCount = 6;
    protected float axisMinimum;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        // The force flag is ignored and the count is never read, because no axis labels are spaced
        // by it. MPAndroidChart spaces labels by it.
        labelCount = count;
    }

    /** The lowest value the axis shows (the chart sets it from its data, never above 0). */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
