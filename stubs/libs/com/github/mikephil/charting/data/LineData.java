// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting), which the registry does not serve:
// the data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        // Copies the list, so data sets added to the caller's list later are not seen.
        // MPAndroidChart keeps the list it is given.
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Nothing is cached from the data sets, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }
}
