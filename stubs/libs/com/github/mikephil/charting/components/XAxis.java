// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which the registry does not serve:
// the x axis; its labels are drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Never read: labels always sit below, while MPAndroidChart defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
