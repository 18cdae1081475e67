// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which the registry does not
// serve: what the line chart reads of a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    int getValueTextColor();

    float getValueTextSize();

    Typeface getValueTypeface();

    ValueFormatter getValueFormatter();

    boolean isDrawFilledEnabled();

    IFillFormatter getFillFormatter();

    Drawable getFillDrawable();

    int getFillColor();
}
