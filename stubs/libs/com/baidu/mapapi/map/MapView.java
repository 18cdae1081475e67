// Stand-in for the Baidu map SDK (not served by the registry): the map view. A plain FrameLayout
// whose first child is the map surface (BaiduMap.getGlMapView: draws the map's overlays and own
// position on a blank background, taps go to BaiduMap, a one-finger drag pans the map) and whose
// second child is a small label naming the stand-in, in place of the SDK's logo.
package com.baidu.mapapi.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    /**
     * The options are ignored here, whereas the SDK applies them when the view is created.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        Surface surface = new Surface(context);
        map = new BaiduMap(surface);
        surface.map = map;
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setText("map stand-in");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in runs nothing in the background, so the lifecycle calls have nothing to do. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The stand-in shows no scale bar or zoom buttons. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    static final class Surface extends View {
        BaiduMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int slop;
        private float downX, downY, lastX, lastY;
        private boolean panning;

        Surface(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (w > 0 && h > 0) post(map::onLaidOut);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFFF2EFE9);
            map.draw(canvas, paint);
        }

        /**
         * Only taps and one-finger drags are handled here, so pinch and double-tap do not zoom as
         * they do on the SDK's map.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    panning = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    boolean first = !panning;
                    if (!panning && Math.hypot(e.getX() - downX, e.getY() - downY) < slop) return true;
                    panning = true;
                    map.pan(e.getX() - lastX, e.getY() - lastY, first);
                    lastX = e.getX();
                    lastY = e.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (panning) map.statusChanged(false, true);
                    else map.tap(e.getX(), e.getY());
                    return true;
                default:
                    return true;
            }
        }
    }
}
