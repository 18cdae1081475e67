// Stand-in for the Baidu map SDK (not served by the registry): the map status changes the code
// asks for. Fitting a box picks the largest zoom at which the box fits the view (Projection's scale).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(
                status.target != null ? status.target : cur.target,
                Float.isNaN(status.zoom) ? cur.zoom : status.zoom, null));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate((cur, w, h) -> fit(bounds, w, h));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate((cur, w, h) -> fit(bounds, width, height));
    }

    /**
     * Zoom changes here are not clamped, whereas the SDK keeps the zoom between the map's minimum
     * and maximum levels.
     */
    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, cur.zoom + amount, null));
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate((cur, w, h) -> new MapStatus(cur.target, zoom, null));
    }

    private static MapStatus fit(LatLngBounds bounds, int width, int height) {
        double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
        double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
        double ppd = Math.min(spanLng > 0 ? width / spanLng : Double.MAX_VALUE,
                spanLat > 0 ? height / spanLat : Double.MAX_VALUE);
        float zoom = (float) Projection.zoomForPixelsPerDegree(ppd);
        LatLng centre = bounds.getCenter();
        return new MapStatus(centre, zoom, null);
    }
}
