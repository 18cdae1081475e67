// Stand-in for the Baidu map SDK (not served by the registry): a filled polygon and its description.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null || points.size() < 3) throw new IllegalArgumentException("a polygon needs three points");
        return new Polygon(new ArrayList<>(points), stroke, fillColor);
    }

    static final class Polygon extends Overlay {
        final List<LatLng> points;
        final Stroke stroke;
        final int fillColor;

        Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
            this.points = points;
            this.stroke = stroke;
            this.fillColor = fillColor;
        }

        @Override
        void draw(Canvas canvas, Projection projection, Paint paint) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
            if (stroke != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke.strokeWidth);
                paint.setColor(stroke.color);
                canvas.drawPath(path, paint);
            }
        }
    }
}
