// Stand-in for the Baidu map SDK (not served by the registry): screen position of a coordinate.
// Linear: the map's target sits at the view's centre and one degree (of latitude or longitude)
// spans 256 * 2^zoom / 360 pixels.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    static double zoomForPixelsPerDegree(double ppd) {
        return Math.log(ppd * 360 / 256) / Math.log(2);
    }

    public Point toScreenLocation(LatLng point) {
        double ppd = pixelsPerDegree(status.zoom);
        return new Point(
                (int) Math.round(status.targetScreen.x + (point.longitude - status.target.longitude) * ppd),
                (int) Math.round(status.targetScreen.y - (point.latitude - status.target.latitude) * ppd));
    }

    public LatLng fromScreenLocation(Point point) {
        double ppd = pixelsPerDegree(status.zoom);
        return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) / ppd,
                status.target.longitude + (point.x - status.targetScreen.x) / ppd);
    }

    /** Pixels that a distance in metres spans at the map's centre. */
    float metresToPixels(double metres) {
        return (float) (metres / 111195.0 * pixelsPerDegree(status.zoom));
    }
}
