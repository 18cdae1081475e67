package com.veltedex.del.map.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for views that show street imagery; subclasses answer whether a point has it through
 * CheckStreetCallback.
 */
public abstract class StreetLayout extends FrameLayout {
    public StreetLayout(@NonNull Context context) {
        super(context);
    }

    public StreetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StreetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断定位出是否存在街景
     * @param lng
     * @param lat
     */
    public abstract void hasStreetPano( double lng, double lat,CheckStreetCallback callback);

    /**
     * 设置街景数据
     * @param lng
     * @param lat
     */
    public abstract void setPanorama( double lng, double lat);

    /**
     * Receives a single yes or no for the position passed to hasStreetPano.
     */
    public interface CheckStreetCallback{
        void hasStreetView(boolean hasView);
    }
}
