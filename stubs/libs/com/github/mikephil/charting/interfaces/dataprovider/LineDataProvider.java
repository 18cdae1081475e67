// Stand-in for MPAndroidChart's LineDataProvider (com.github.mikephil.charting), which the registry does
// not serve: the chart as a fill formatter sees it.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
