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
 * Horizontal battery icon; green above 10 percent, red at 10 or below.
 */
public class BatteryView extends View {
    private int width;
    private int height;
    private int mPower = 100;
    private int margin = 2;
    private int border = 3;
    private float radius = 4;
    private boolean isCharge = false;
    private Timer mTimer;
    private int chargePower;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nothing is measured yet here, so both read 0 until onMeasure runs.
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
            mPaint.setColor(Color.parseColor("#66BA5D"));
        }

        // Terminal cap is one twentieth of the width, e.g. 200 px wide gives 10 px.
        float mPostWidth = (float) width / 20;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border);
        // border / 2 is integer division (3 / 2 = 1), insetting the stroke so it stays inside the
        // view; with width 200 the outline ends at 189.
        RectF rect_1 = new RectF(
                border / 2,
                border / 2,
                width - mPostWidth - border / 2,
                height - border / 2
        );
        canvas.drawRoundRect(rect_1, radius, radius, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        // Terminal covers the middle 40 percent of the height, 30 to 70 percent.
        RectF rect_2 = new RectF(
                width - mPostWidth - border / 2,
                (float) height * 0.30f,
                width,
                (float) height * 0.70f);
        canvas.drawRect(rect_2, mPaint);

        if (mPower <= 10) {
            mPaint.setColor(Color.parseColor("#FF4747"));
        } else {
            mPaint.setColor(Color.parseColor("#64D238"));
        }
        RectF rect_3 = new RectF(
                border + margin,
                border + margin,
                (width - mPostWidth - border - margin) * mPower / 100f,
                height - border - margin);

        canvas.drawRoundRect(rect_3, radius, radius, mPaint);
    }

    /**
     * Values are clamped to 0..100. postInvalidate lets this run off the UI thread, as the charge
     * timer does.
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
        // Any running timer is cancelled first, so at most one animation runs.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (isCharge) {
            chargePower = 0;
            mTimer = new Timer();
            // After 500 ms, every 300 ms: 10, 20 … 100, then 0, a cycle of 11 steps (3.3 s).
            // Turning charging off leaves the last animated level.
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
