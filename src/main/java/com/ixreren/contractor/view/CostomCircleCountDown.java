/*
 * Draws a circular countdown: a filled disc, a stroked arc whose sweep grows with elapsed time,
 * and centred seconds text with an optional unit label above it. startAnim posts a repeating
 * Handler task that adds 3 degrees, recomputes the shown seconds and requests a redraw. onDraw
 * reads mSweepAngle and mProcessTime from that shared state. At 360 degrees the task calls
 * stopAnim, which notifies the listener and clears the Handler queue. mMaxTime must be between 1
 * and 360 before startAnim, because the tick formula divides by both mMaxTime and 360 / mMaxTime.
 */
package com.ixreren.contractor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixreren.contractor.R;

/**
 * 圆形倒计时.
 */
public class CostomCircleCountDown extends View {


    /**
     * 进度条的颜色
     */
    private int mProcessColor;
    /**
     * 圆形背景的颜色
     */
    private int mCircleBgColor;
    /**
     * 进度条的宽度
     */
    private float mProcessWidth;
    /**
     * 已扫过的角度
     */
    private float mSweepAngle;
    /**
     * 单位文字
     */
    private String mTextValue;
    /**
     * 文字的颜色
     */
    private int mTextColor;
    /**
     * 文字的大小
     */
    private float mTextSize;
    /**
     * 总时长
     */
    private int mMaxTime;
    /**
     * 使用，画笔
     */
    private Paint mPaint;
    /**
     * 使用，矩形
     */
    private RectF mRectF;
    /**
     * 使用，整数倒计时时间
     */
    private int mProcessTime = 0;
    /**
     * 使用，handler 发送信息
     */
    private Handler mHandler;
    /**
     * 使用，监听动画结束的监听器
     */
    private OnFinishAnimListener onFinishAnimListener;


    /**********************************************
     ******************设置 默认值******************
     ********************************************/
    /**
     * 默认的进度条宽度
     */
    private final int DEFAULT_PROCESS_WIDTH = 10;
    /**
     * 默认的进度条颜色
     */
    private final int DEFAULT_PROCESS_COLOR = 0xff000000;
    private final int DEFAULT_CIRCLE_BG = 0xffffffff;

    private final int DEFAULT_TEXT_COLOR = 0xff000000;
    /**
     * Passed to getDimension as a raw pixel value, like DEFAULT_PROCESS_WIDTH.
     */
    private final int DEFAULT_TEXT_SIZE = 30;
    private final int DEFAULT_MAX_TIME = 5;

    /**
     * 构造
     *
     * @param context
     */
    public CostomCircleCountDown(Context context) {
        super(context);
        // Code-only construction reads no attributes, so colors, sizes and mMaxTime stay zero
        // rather than taking the DEFAULT_ values.
        init();
    }

    /**
     * 从 TypedArray 获得 大小，颜色，文字
     *
     * @param context
     * @param attrs
     */
    public CostomCircleCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices follow the order of the CostomCircleCountDown styleable array; a missing unit
        // text gives null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CostomCircleCountDown);
        mProcessColor = ta.getColor(0, DEFAULT_PROCESS_COLOR);
        mCircleBgColor = ta.getColor(2, DEFAULT_CIRCLE_BG);
        mProcessWidth = ta.getDimension(1, DEFAULT_PROCESS_WIDTH);
        mTextColor = ta.getColor(3, DEFAULT_TEXT_COLOR);
        mTextSize = ta.getDimension(4, DEFAULT_TEXT_SIZE);
        mTextValue = ta.getString(6);
        mMaxTime = ta.getInteger(5, DEFAULT_MAX_TIME);
        init();
    }

    /**
     * 结束一轮倒计时（时间变为0）时的回调
     */
    public void setOnFinishAnimListener(OnFinishAnimListener onFinishAnimListener) {
        this.onFinishAnimListener = onFinishAnimListener;
    }

    /**
     * 画笔 默认参数
     */
    private void init() {
        mPaint = new Paint();
        mRectF = new RectF();
        mPaint.setAntiAlias(true);  //平滑，抗锯齿
    }

    /**
     * 继承view ，手动画 背景，进度条，文字
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // All passes share mPaint, and each sets its own color, width and style first; the call
        // order sets the layering.
        setReftF(width,height);
        drawCircleBg(canvas);
        drawCircleStroke(canvas);
        drawText(canvas,width,height);
    }

    /**
     * 使用，设置 矩形 rectf
     * @param width
     * @param height
     */
    private void setReftF(int width,int height) {
        // For a 200x200 view with mProcessWidth 10: left and top are 10, right and bottom are 195.
        mRectF.left = mProcessWidth;
        mRectF.top = mProcessWidth;
        mRectF.right = width - mProcessWidth / 2;
        mRectF.bottom = height - mProcessWidth / 2;
    }

    /**
     * 使用，根据 rectf 画 背景
     */
    private void drawCircleBg(Canvas canvas) {
        mPaint.setColor(mCircleBgColor);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
    }

    /**
     * 使用，根据 rectf 画 进度条
     */
    private void drawCircleStroke(Canvas canvas) {
        mPaint.setColor(mProcessColor);
        mPaint.setStrokeWidth(mProcessWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Angle 0 is the 3 o'clock position and positive sweeps run clockwise.
        canvas.drawArc(mRectF, 0, mSweepAngle, false, mPaint);

    }

    /**
     * 使用，画2个文字
     */
    private void drawText(Canvas canvas,int width, int height) {
        drawUnitText(canvas,width,height);
        drawValueText(canvas,width,height);
    }

    /**
     * 使用，画剩余秒数
     */
    private void drawValueText(Canvas canvas,int width, int height) {
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL);

        String time = mProcessTime + "s";
        int tWidth = (int) mPaint.measureText(time, 0, time.length());

        // Measures the first min(len(time), len(unit)) characters of time and uses that width as a
        // downward offset. With no unit text, "5s" sits on the centre baseline; otherwise it sits
        // below the unit line.
        int pWidth = (int) mPaint.measureText(time, 0, Math.min(time.length(), mTextValue == null ? 0 : mTextValue.length()));

        //rf 是在onDraw里重绘的，left = mProcessWidth,top = mProcessWidth,right = width - mProcessWidth / 2,bottom = height - mProcessWidth / 2
        //矩形的顶部到边缘的距离是 mProcessWidth

        canvas.drawText(time, width / 2 - tWidth / 2, height / 2 + pWidth, mPaint);
    }

    /**
     * 使用，画单位文字
     */
    private void drawUnitText(Canvas canvas,int width, int height) {
        if(TextUtils.isEmpty(mTextValue)){
            return;
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL);

        int pWidth = (int) mPaint.measureText(mTextValue, 0, mTextValue.length());

        canvas.drawText(mTextValue, width / 2 - pWidth / 2, height / 2, mPaint);
    }

    /**
     * 动画
     */
    public void startAnim() {
        // Only the first call posts anything, because mHandler is never reset to null. The Handler
        // binds to the calling thread's Looper.
        if (mHandler== null) {
            mHandler = new Handler();
            // With mMaxTime 5: 5000/360 = 13, times 3 = 39 ms per tick, over 120 ticks.
            final int delayTime = mMaxTime * 1000 / 360 * 3;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSweepAngle += 3;
                    postInvalidate();
                    // The cast applies before integer division. With mMaxTime 5 the divisor is 72,
                    // so sweep 3 gives 6, sweep 72 gives 5 and sweep 360 gives 1.
                    mProcessTime = mMaxTime - (int) mSweepAngle / (360 / mMaxTime) + 1;
                    // Steps of 3 from 0 hit 360 exactly on tick 120.
                    if (mSweepAngle != 360) {
                        mHandler.postDelayed(this, delayTime);
                    } else {
                        stopAnim();
                    }
                }
            }, delayTime);
        }
    }
    

    public void setmMaxTime(int time) {
        if(time > 1) {
            // Stores one less, which offsets the +1 in the tick formula: setmMaxTime(6) stores 5
            // and the label runs from 6 down to 1. Call this before startAnim, which fixes
            // delayTime when it runs.
            mMaxTime = time - 1;
        }else{
            mMaxTime = 1;
        }
        
    }

    /**
     * 结束动画（时间变为0时执行的）
     */
    public void stopAnim() {
        if (onFinishAnimListener != null) {
            onFinishAnimListener.onFinish();
        }
        cancleHandler();
    }

    public void cancleHandler(){
        // A null token removes all pending callbacks; mHandler exists only after startAnim.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 直接给进度条赋值，表示已经消耗的时间
     * @param progress 已消耗的时间
     */
    public void setProgressNotInUiThread(int progress) {
        // Converts elapsed seconds to degrees: progress 2 with mMaxTime 5 gives 144.
        // postInvalidate allows calls from non-UI threads.
        this.mSweepAngle = ((float) progress / mMaxTime) * 360;
        postInvalidate();
    }

    /**
     * 动画监听器
     */
    public interface OnFinishAnimListener {
        /**
         * 时间到
         */
        void onFinish();
    }

}
