// Stand-in for the Baidu map SDK (not served by the registry): a filled circle of a radius in
// metres, and its description.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private Stroke stroke;
    private int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (center == null) throw new IllegalStateException("circle center not set");
        return new Circle(center, radius, stroke, fillColor);
    }

    static final class Circle extends Overlay {
        final LatLng center;
        final int radius;
        final Stroke stroke;
        final int fillColor;

        Circle(LatLng center, int radius, Stroke stroke, int fillColor) {
            this.center = center;
            this.radius = radius;
            this.stroke = stroke;
            this.fillColor = fillColor;
        }

        @Override
        void draw(Canvas canvas, Projection projection, Paint paint) {
            Point p = projection.toScreenLocation(center);
            float r = projection.metresToPixels(radius);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(p.x, p.y, r, paint);
            if (stroke != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke.strokeWidth);
                paint.setColor(stroke.color);
                canvas.drawCircle(p.x, p.y, r, paint);
            }
        }
    }
}
