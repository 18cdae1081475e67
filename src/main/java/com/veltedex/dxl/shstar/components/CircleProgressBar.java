package com.veltedex.dxl.shstar.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.veltedex.dxl.shstar.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Step ring. setMaxStepNum must be called with a positive value before update or setAnimationTime,
 * since both divide by it.
 */
public class CircleProgressBar extends View {
    /**
     * Static fields are shared by all instances; the last one to update or set a maximum wins.
     */
    public static String GOAL_STEP;
    public static String PERCENT;

    // 圆
    private RectF mWheelRect = new RectF();
    // 笔刷
    private Paint mFinishWheelPaint, mDefaultWheelPaint, mCenterWheelPaint, mTitlePaint, mStepPaint, mTargetPaint;
    // 圆弧宽度
    private float mCircleStrokeWidth;
    // 目标步数
    private int mStepNum, mCurrStepNum, mMaxStepNum;

    private BarAnimation mAnim;

    private float mTitleY, mStepY, mTargetY;

    // formatted output is parsed back with Float.parseFloat, so the decimal separator must be '.'
    private DecimalFormat mDecimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
    private float mSweepAnglePer;
    private float mPercent;
    private float pressExtraStrokeWidth;
    public String description = "";

    public CircleProgressBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // 正常步数
        mFinishWheelPaint = new Paint();
        mFinishWheelPaint.setColor(Color.rgb(100, 113, 205));
        mFinishWheelPaint.setStyle(Paint.Style.STROKE);
        mFinishWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mFinishWheelPaint.setAntiAlias(true);

        mCenterWheelPaint = new Paint();
        mCenterWheelPaint.setColor(Color.parseColor("#E0EDE6"));
        mCenterWheelPaint.setStyle(Paint.Style.STROKE);
        mCenterWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterWheelPaint.setAntiAlias(true);

        // 默认步数
        mDefaultWheelPaint = new Paint();
        // 圆颜色
        mDefaultWheelPaint.setColor(Color.rgb(127, 127, 127));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeCap(Paint.Cap.ROUND);
        mDefaultWheelPaint.setAntiAlias(true);
        // 文字的画笔
        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setColor(getResources().getColor(R.color.black));

        mStepPaint = new Paint();
        mStepPaint.setAntiAlias(true);
        mStepPaint.setColor(getResources().getColor(R.color.base_color));

        mTargetPaint = new Paint();
        mTargetPaint.setAntiAlias(true);
        mTargetPaint.setColor(getResources().getColor(R.color.code_disable));

        mAnim = new BarAnimation();
    }

    /**
     * Gray ring first, then the light ring over it at a slightly wider stroke, then the progress
     * arc starting at 270° (top).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制默认的圆环
        canvas.drawArc(mWheelRect, 0, 359, false, mDefaultWheelPaint);
        canvas.drawArc(mWheelRect, 0, 359, false, mCenterWheelPaint);

        // 绘制百分比的值
        canvas.drawArc(mWheelRect, 270, mSweepAnglePer, false, mFinishWheelPaint);
        canvas.drawText("步数", mWheelRect.centerX() - mTitlePaint.measureText("步数") / 2,
                mTitleY, mTitlePaint);
        canvas.drawText(mCurrStepNum + "", mWheelRect.centerX() - mStepPaint.measureText(String.valueOf(mCurrStepNum)) / 2,
                mStepY, mStepPaint);

        canvas.drawText(description, mWheelRect.centerX() - mTargetPaint.measureText(description) / 2,
                mTargetY, mTargetPaint);

        getPercent();
        // 设置着色器
        SweepGradient sweepGradient = new SweepGradient(
                mWheelRect.centerX(),
                mWheelRect.centerY(),
                new int[]{Color.parseColor("#A2D253"), Color.parseColor("#43AC63"), Color.parseColor("#A2D253")},
                null);
        // The gradient is set after the arc is drawn, so it applies from the next frame; the first
        // frame uses the solid color.
        mFinishWheelPaint.setShader(sweepGradient);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dh = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int dw = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Always square, using the smaller side.
        int d = Math.min(dw, dh);
        setMeasuredDimension(d, d);
        // Sizes come from a 500-unit design scaled to d: with d = 1000 the stroke is 52, the extra
        // is 20, and the ring is inset 72 on each side.
        mCircleStrokeWidth = getTextScale(26, d);
        pressExtraStrokeWidth = getTextScale(10, d);
        // 圆环
        mWheelRect.set(mCircleStrokeWidth + pressExtraStrokeWidth, mCircleStrokeWidth + pressExtraStrokeWidth,
                d - mCircleStrokeWidth - pressExtraStrokeWidth, d - mCircleStrokeWidth - pressExtraStrokeWidth);
        mTitlePaint.setTextSize(getTextScale(30, d));

        mStepPaint.setTextSize(getTextScale(90, d));
        mStepPaint.setFakeBoldText(true);

        mTargetPaint.setTextSize(getTextScale(30, d));

        // Text baselines at 180, 290 and 350 of 500, e.g. 360, 580 and 700 when d = 1000.
        mTitleY = getTextScale(180, d);
        mStepY = getTextScale(290, d);
        mTargetY = getTextScale(350, d);

        mFinishWheelPaint.setStrokeWidth(mCircleStrokeWidth);
        mCenterWheelPaint.setStrokeWidth(mCircleStrokeWidth);
        mDefaultWheelPaint.setStrokeWidth(mCircleStrokeWidth - getTextScale(2, d));
    }

    //获取百分比
    public float getPercent() {
        return mPercent;
    }

    /**
     * Maps design units to pixels: scale / 500 * windowWidth, e.g. 30 at 250 px gives 15.
     */
    public float getTextScale(float scale, float windowWidth) {
        return scale / 500 * windowWidth;
    }

    /**
     * Any running animation restarts from zero toward best.
     */
    public void update(int best, String description, int animationTime) {
        mStepNum = best;
        mAnim.setDuration(animationTime);
        this.description = description;
        startAnimation(mAnim);
    }

    public class BarAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (interpolatedTime < 1.0f) {
                // One decimal via "#.0", e.g. 3746 of 10000 at full time gives 37.5.
                mPercent = Float.parseFloat(mDecimalFormat.format((100 * (mStepNum * interpolatedTime) / (float) mMaxStepNum)));
                mSweepAnglePer = (360 * (mStepNum * interpolatedTime) / (float) mMaxStepNum);
                mCurrStepNum = (int) (mStepNum * interpolatedTime);
            } else {
                // Final frame: 7500 of 10000 gives 75.0 percent and a 270° sweep; only the
                // percentage is capped at 100.
                mPercent = Float.parseFloat(mDecimalFormat.format((mStepNum * 100f / mMaxStepNum)));
                if (mPercent > 100) {
                    mPercent = 100;
                }
                PERCENT = String.valueOf(mPercent);
                // Integer division: 360 * 7 / 10 gives 252.
                mSweepAnglePer = (360 * mStepNum) / mMaxStepNum;
                mCurrStepNum = mStepNum;
            }
            // Triggers a re-measure and redraw on every animation frame.
            requestLayout();
        }


    }

    public void setMaxStepNum(int max) {
        mMaxStepNum = max;
        GOAL_STEP = String.valueOf(max);
    }


    public void setColor(int color) {
        mFinishWheelPaint.setColor(color);
        mStepPaint.setColor(color);
    }

    public void setAnimationTime(int duration) {
        // The duration is scaled by the current progress in int arithmetic, e.g. 5000 of 10000
        // with 2000 gives 1000 ms. update later overwrites it.
        mAnim.setDuration(mStepNum * duration / mMaxStepNum);
    }

}
