// Stand-in for the Baidu map SDK (not served by the registry): a marker animation. The stand-in
// draws no animation frames; it only reports start, repeats and end to its listener on time.
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

public abstract class Animation {
    private long duration;
    private int repeatCount;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Runs the animation's timeline on the main thread (called by Marker.startAnimation). */
    public void start() {
        final AnimationListener l = listener;
        if (l == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        l.onAnimationStart();
        for (int i = 1; i <= repeatCount; i++) {
            handler.postDelayed(l::onAnimationRepeat, duration * i);
        }
        handler.postDelayed(l::onAnimationEnd, duration * (repeatCount + 1));
    }

    public enum RepeatMode {
        RESTART
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }
}
