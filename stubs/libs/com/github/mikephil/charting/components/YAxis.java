// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which the registry does not serve:
// a y axis; the chart scales its values between the axis minimum and the largest entry.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        INSIDE_CHART
    }

    /**
     * Never read. MPAndroidChart defaults to OUTSIDE_CHART.
     */
    private YAxisLabelPosition position = YAxisLabelPosition.INSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
