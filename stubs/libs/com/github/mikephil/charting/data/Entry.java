// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting), which the registry does not serve: one
// point of a data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float x;
    private final float y;
    /**
     * Kept but never drawn, and there is no getIcon as in MPAndroidChart.
     */
    private final Drawable icon;

    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
