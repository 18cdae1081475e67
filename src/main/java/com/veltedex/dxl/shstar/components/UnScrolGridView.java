/*
 * Only the height spec passed to GridView is changed during measurement; width, adapter and child
 * layout stay as in GridView.
 */
package com.veltedex.dxl.shstar.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the height of all its rows, so it does not scroll inside a ScrollView.
 */
public class UnScrolGridView extends GridView {

    public UnScrolGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry lets GridView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits a spec keeps beside
        // its two mode bits; the parent's own height spec is ignored.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
