// Stand-in for the Baidu map SDK (not served by the registry): the map a MapView shows. It keeps
// its status (target, zoom), its overlays, the own position and the listeners, and MapView draws
// them as plain shapes on a blank background. Status changes apply at once (no animation) and are
// reported to every status listener; a marker click goes to the marker listeners in the order they
// were set until one returns true. Nothing is loaded from a map service.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f, MAX_ZOOM = 21f;
    private static final float TOUCH_PX = 8f;

    private final View surface;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private int mapType = 1;
    private boolean loaded;

    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnMapStatusChangeListener> statusListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMyLocationClickListener myLocationClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapRenderCallback renderCallback;

    BaiduMap(View surface) {
        this.surface = surface;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Only the flag is kept; the SDK shows a live traffic layer when it is on, while this blank
     * map never draws traffic.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Only the value is kept; the SDK switches between normal and satellite tiles, while this
     * blank map looks the same for every type.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Point(surface.getWidth() / 2, surface.getHeight() / 2));
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        MapStatus next = update.change.apply(getMapStatus(), surface.getWidth(), surface.getHeight());
        target = next.target;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        statusChanged(true, true);
    }

    /** Moves the target by a drag of (dx, dy) pixels (MapView's pan gesture). */
    void pan(float dx, float dy, boolean first) {
        double ppd = Projection.pixelsPerDegree(zoom);
        target = new LatLng(target.latitude + dy / ppd, target.longitude - dx / ppd);
        statusChanged(first, false);
    }

    void statusChanged(boolean start, boolean finish) {
        MapStatus status = getMapStatus();
        for (OnMapStatusChangeListener l : new ArrayList<>(statusListeners)) {
            if (start) l.onMapStatusChangeStart(status);
            l.onMapStatusChange(status);
            if (finish) l.onMapStatusChangeFinish(status);
        }
        redraw();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        redraw();
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        redraw();
    }

    /** Stand-in only: the overlays the map holds, in the order they were added (for tests to read). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        redraw();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    public View getGlMapView() {
        return surface;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        renderCallback = callback;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    void redraw() {
        surface.postInvalidate();
    }

    /** The first layout of the view: the (blank) map is loaded. */
    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    void draw(Canvas canvas, Paint paint) {
        Projection projection = getProjection();
        for (Overlay o : drawOrder()) {
            if (o.visible) o.draw(canvas, projection, paint);
        }
        if (myLocationEnabled && locationData != null) {
            Point p = projection.toScreenLocation(new LatLng(locationData.latitude, locationData.longitude));
            if (locationConfiguration != null) {
                float r = projection.metresToPixels(locationData.accuracy);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(locationConfiguration.accuracyCircleFillColor);
                canvas.drawCircle(p.x, p.y, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(locationConfiguration.accuracyCircleStrokeColor);
                canvas.drawCircle(p.x, p.y, r, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 10f, paint);
        }
        if (renderCallback != null) renderCallback.onMapRenderFinished();
    }

    private List<Overlay> drawOrder() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, Comparator.comparingInt(o -> o.zIndex));
        return sorted;
    }

    /** A tap at (x, y): the top-most visible marker under it, else the own position, else the map. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        List<Overlay> order = drawOrder();
        for (int i = order.size() - 1; i >= 0; i--) {
            Overlay o = order.get(i);
            if (!(o instanceof Marker) || !o.visible) continue;
            RectF r = ((Marker) o).bounds(projection);
            r.inset(-TOUCH_PX, -TOUCH_PX);
            if (!r.contains(x, y)) continue;
            for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
                if (l.onMarkerClick((Marker) o)) break;
            }
            return;
        }
        if (myLocationEnabled && locationData != null && myLocationClickListener != null) {
            Point p = projection.toScreenLocation(new LatLng(locationData.latitude, locationData.longitude));
            if (Math.hypot(p.x - x, p.y - y) <= 3 * TOUCH_PX) {
                myLocationClickListener.onMyLocationClick();
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
