// Stand-in for the Baidu map SDK (not served by the registry): the map's gesture switches. The
// stand-in has no compass, tilt or rotation, so they are only kept.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compass = true, overlooking = true, rotate = true;

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlooking;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }
}
