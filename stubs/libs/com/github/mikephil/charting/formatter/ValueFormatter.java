// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), which the registry does not
// serve: turns an axis or entry value into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here, and the chart calls only this method. In MPAndroidChart it is not abstract
     * and returns String.valueOf(value) by default.
     */
    public abstract String getFormattedValue(float value);
}
