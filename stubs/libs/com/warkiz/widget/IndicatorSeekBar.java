// Stand-in for IndicatorSeekBar (com.warkiz.widget), which the registry does not serve: Android's
// own SeekBar (range from android:min / android:max), reporting every progress change, by the user
// or by setProgress, to the OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    /**
     * Rounds to a whole step, so 2.6 becomes 3, whereas the real IndicatorSeekBar keeps fractional
     * progress.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
