// Stand-in for the Baidu map SDK (not served by the registry): an icon at a point, drawn with its
// anchor on the point (its bottom centre by default) and lifted by its y offset.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private static final float DOT_RADIUS = 12f;
    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f, anchorY = 1f;
    int yOffset;
    float rotate;
    private Animation animation;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    /** The stand-in shows no info windows, so this moves the marker alone. */
    public void setPositionWithInfoWindow(LatLng position) {
        setPosition(position);
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        changed();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) animation.start();
    }

    /** Where the icon is drawn, in screen pixels. */
    RectF bounds(Projection projection) {
        Point p = projection.toScreenLocation(position);
        Bitmap b = icon != null ? icon.bitmap : null;
        float w = b != null ? b.getWidth() : 2 * DOT_RADIUS, h = b != null ? b.getHeight() : 2 * DOT_RADIUS;
        float left = p.x - anchorX * w, top = p.y - anchorY * h - yOffset;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint) {
        RectF r = bounds(projection);
        if (!RectF.intersects(r, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()))) return;
        Point p = projection.toScreenLocation(position);
        canvas.save();
        canvas.rotate(-rotate, p.x, p.y - yOffset);
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, r.left, r.top, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(r.centerX(), r.centerY(), DOT_RADIUS, paint);
        }
        canvas.restore();
    }
}
