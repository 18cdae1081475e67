package com.veltedex.dxl.shstar.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Same geometry as BatteryView, but white above 10 percent and red at 10 or below.
 */
public class BatteryView2 extends View {
    private int width;
    private int height;
    private int mPower = 100;
    private int margin = 2;
    private int border = 3;
    private float radius = 4;
    private boolean isCharge = false;
    private Timer mTimer;
    private int chargePower;

    public BatteryView2(Context context) {
        super(context);
    }

    public BatteryView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both are 0 here; onMeasure fills in the real size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mPaint = new Paint();

        mPaint.setAntiAlias(true);

        if (mPower <= 10) {
            mPaint.setColor(Color.parseColor("#FF4747"));
        } else {
            mPaint.setColor(Color.parseColor("#FFFFFF"));
        }

        // Terminal width is width / 20; for 120 px that is 6 px.
        float mPostWidth = (float) width / 20;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border);
        // The stroke of 3 is inset by 3 / 2 = 1 px (integer), keeping the outline inside the
        // bounds.
        RectF rect_1 = new RectF(
                border / 2,
                border / 2,
                width - mPostWidth - border / 2,
                height - border / 2
        );
        canvas.drawRoundRect(rect_1, radius, radius, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        // The terminal spans 30 to 70 percent of the height, drawn solid.
        RectF rect_2 = new RectF(
                width - mPostWidth - border / 2,
                (float) height * 0.30f,
                width,
                (float) height * 0.70f);
        canvas.drawRect(rect_2, mPaint);

        if (mPower <= 10) {
            mPaint.setColor(Color.parseColor("#FF4747"));
        } else {
            mPaint.setColor(Color.parseColor("#FFFFFF"));
        }
        RectF rect_3 = new RectF(
                border + margin,
                border + margin,
                (width - mPostWidth - border - margin) * mPower / 100f,
                height - border - margin);

        canvas.drawRoundRect(rect_3, radius, radius, mPaint);
    }

    /**
     * Clamped to 0..100; postInvalidate allows calls from the timer thread.
     */
    public void setPower(int power) {
        mPower = power;
        if (mPower < 0) {
            mPower = 0;
        }
        if (mPower > 100) {
            mPower = 100;
        }
        postInvalidate();
    }

    public int getPower() {
        return mPower;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isCharge && mTimer == null) {
            setCharge(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
        // The previous timer is stopped so two animations never overlap.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (isCharge) {
            chargePower = 0;
            mTimer = new Timer();
            // First tick after 500 ms, then every 300 ms, cycling 10 … 100, 0; stopping keeps the
            // last value shown.
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    chargePower += 10;
                    if (chargePower > 100) {
                        chargePower = 0;
                    }
                    setPower(chargePower);
                }
            }, 500, 300);
        }
    }
}
