// Stand-in for the MLKit barcode module's ViewfinderView, which the registry does not serve: a
// view over the camera preview that shows a plain scan frame, or, once results are given, a dot
// at each result point; a tap on a dot calls the OnItemClickListener with the dot's index.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> points = new ArrayList<>();
    private OnItemClickListener listener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showResultPoints(List<Point> points) {
        this.points.clear();
        this.points.addAll(points);
        invalidate();
    }

    private float radius() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            float side = Math.min(getWidth(), getHeight()) * 0.7f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius() / 4);
            paint.setColor(Color.GREEN);
            canvas.drawRect(left, top, left + side, top + side, paint);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        for (Point p : points) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, radius(), paint);
            paint.setColor(Color.GREEN);
            canvas.drawCircle(p.x, p.y, radius() * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float reach = radius() * 2;
            for (int i = 0; i < points.size(); i++) {
                Point p = points.get(i);
                if (Math.hypot(event.getX() - p.x, event.getY() - p.y) <= reach) {
                    listener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }
}
