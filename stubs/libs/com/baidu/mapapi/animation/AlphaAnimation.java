// Stand-in for the Baidu map SDK (not served by the registry): a fade animation (see Animation).
package com.baidu.mapapi.animation;

public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
