/*
 * Draws a circular recording-progress ring: a full background ring, a gradient-shaded progress arc
 * starting at the top, and one-degree split marks where recording was paused. A ValueAnimator
 * built in setAnimator drives mProgress from a start value to 100 over mDuration, and each update
 * asks for a redraw. onDraw then steps currentProgress toward mProgress by one per frame.
 * changeRecordState reads the animator that setDuration creates, so setDuration must be called
 * before any state change.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.util.LinkedList;

public class SplitCircleProgress extends View {
    @Nullable
    private Paint mBackGroundPaint;
    @Nullable
    private Paint mSplitPaint;
    @Nullable
    private Paint mSpeedPaint;
    private float startAngle;                   //初始角度
    private float currentAngle;
    private int mBackGroundColor;
    private int mSplitColor;
    private int mSpeedColor;
    private float mCircleWidth;
    private int mCenter, mRadius;
    private float currentProgress;
    private float mProgress;
    /**
     * Angles in degrees of the split marks, one per pause, kept in step with mSpeed so that both
     * lists always hold one entry per recorded segment.
     */
    private LinkedList<Float> mSplits;
    /**
     * mProgress value (0 to 100) at each pause; ROLLBACK reads the second-to-last entry to find
     * the progress to return to.
     */
    private LinkedList<Float> mSpeed;
    long mDuration;
    /**
     * Sweep-gradient colors: solid up to the current fraction, then fading to transparent at the
     * end of the circle.
     */
    private int[] progressColor;
    ValueAnimator mValueAnimator;

    /**
     * Without attributes the colors and stroke width keep their zero defaults.
     */
    public SplitCircleProgress(@NonNull Context context) {
        super(context);
        startAngle = -90;
        mSplits = new LinkedList<>();
        mSpeed = new LinkedList<>();
        progressColor = new int[]{Color.parseColor("#e54525"), Color.parseColor("#e54525"), Color.TRANSPARENT};
        init();
    }

    public SplitCircleProgress(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        startAngle = -90;
        mSplits = new LinkedList<>();
        mSpeed = new LinkedList<>();
        // Attributes are read by index: 0 background color, 1 stroke width (default 5 px), 2
        // progress color, 3 split color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplitCircleProgress);
        mBackGroundColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        mSplitColor = typedArray.getColor(3, Color.parseColor("#ffffff"));
        mSpeedColor = typedArray.getColor(2, Color.parseColor("#e54525"));
        mCircleWidth = typedArray.getDimension(1, 5);
        progressColor = new int[]{Color.parseColor("#e54525"), Color.parseColor("#e54525"), Color.TRANSPARENT};
        typedArray.recycle();
        init();
    }

    //初始化画笔
    private void init() {
        mBackGroundPaint = new Paint();
        mSplitPaint = new Paint();
        mSpeedPaint = new Paint();

        //初始化画笔设置
        setControllerInit(mBackGroundPaint, mBackGroundColor);
        setControllerInit(mSplitPaint, mSplitColor);
        setControllerInit(mSpeedPaint, mSpeedColor);

    }

    private void setControllerInit(@NonNull Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);     //填充样式：描边
        paint.setAntiAlias(true);                       //抗锯齿
        paint.setColor(color);                  //颜色
        paint.setStrokeWidth(mCircleWidth);             //宽度
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //控件宽高不一样时，保持圆形的关键
        mCenter = Math.min(w, h) / 2;//设置圆心位置
        mRadius = Math.min(w, h) - mRadius / 2;//设置半径
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always square, sized to the smaller of the two spec sizes whatever the
        // measure mode.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.min(size, height), Math.min(size, height));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onDraw(Canvas canvas) {
        //getWidth: 控件的宽
        mCenter = Math.min(getWidth(), getHeight()) / 2;

        // The radius is inset by half the stroke so the stroke stays inside the view; a 200 px
        // view with width 5 gives center 100 and radius 97.
        mRadius = (int) (mCenter - mCircleWidth / 2);
        //左上点x，左上点y，右下点x，右下点y   设置扇形所在矩形
        RectF rectF = new RectF(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);
        //rectF    扇形所在矩形
        //view的起始角度，以X正半轴为 0 ，顺时针为正的角度
        //view的顺时针扫过的角度
        //是否绘制两点组成的连线
        canvas.drawArc(rectF, startAngle, (float) 360, false, mBackGroundPaint);
        drawProgress(canvas, rectF);
        // Draws the whole arc up to currentAngle, using the shader that drawProgress just left on
        // mSpeedPaint.
        canvas.drawArc(rectF, startAngle, currentAngle, false, mSpeedPaint);
        for (Float i : mSplits) {
            canvas.drawArc(rectF, i, 1, false, mSplitPaint);
        }
        // currentProgress catches up with mProgress one unit per frame, and each step schedules
        // another redraw until they match.
        if (currentProgress < mProgress) {
            currentProgress = currentProgress + 1.0f;
            postInvalidate();
        }

    }

    private void drawProgress(Canvas canvas, RectF rectF) {

        float v = mProgress / 100.0f;

        currentAngle = (360 * v);
        // Scales the target angle by currentProgress: with mProgress 50 the target is 180 degrees,
        // and at currentProgress 25 the drawn sweep is 45 degrees.
        float realAngel = currentProgress * (float) (currentAngle / 100.0);

        // Draws one-degree slices from startAngle; the loop runs at least once (i = 0), so
        // mSpeedPaint always gets a shader.
        for (float i = 0; i <= realAngel; i++) {

            // Gradient stops at 0, v and 1 keep the color solid over the progress fraction and
            // fade it after that point.
            SweepGradient sweepGradient = new SweepGradient(mCenter, mCenter, progressColor, new float[]{0.0f, v, 1.0f});
            Matrix matrix = new Matrix();
            // SweepGradient starts at the positive x axis, so rotating by startAngle (-90) makes
            // it start at the top like the arcs.
            matrix.setRotate(startAngle, mCenter, mCenter);
            sweepGradient.setLocalMatrix(matrix);

            mSpeedPaint.setShader(sweepGradient);
            //以startAngle为起点绘制以realAngel代表角度的弧,并使用mSpeedPaint进行着色
            canvas.drawArc(rectF, startAngle + i, 1, false, mSpeedPaint);
        }

    }

    //设置动画时长并重建动画
    public void setDuration(long duration) {
        mDuration = duration;
        setAnimator(0);
    }

    /**
     * Replaces the animator with a new one running from start to 100 over mDuration; it is not
     * started here.
     */
    private void setAnimator(float start) {
        mValueAnimator = ValueAnimator.ofFloat(start, 100);
        mValueAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            postInvalidate();
        });

        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(this.mDuration);
    }

    public void changeRecordState(@NonNull RecordState state) {
        switch (state) {
            case START:
                //已经暂停了，重新Resume
                if (mValueAnimator.isPaused()) {
                    mValueAnimator.resume();
                } else {
                    mValueAnimator.start();
                }
                break;
            case PAUSE:
                mValueAnimator.pause();
                // The mark ends at the progress tip: with currentAngle 90 it sits at -1 degrees
                // and spans -1 to 0, leaving a one-degree gap.
                mSplits.add(startAngle + currentAngle - 1);  //减一用于让后面有个空隙作为暂停分割
                mSpeed.add(mProgress);
                break;
            case ROLLBACK:
                // With no recorded pause there is nothing to roll back.
                if (mSpeed.size() == 0) { //当且仅在进度为0的时候不能返回
                    return;
                }

                if (mSpeed.size() == 1) { //只有一段时回退到0
                    mProgress = 0;
                } else {
                    //拿到倒数第二个进度，即回退后的进度
                    mProgress = mSpeed.get(mSpeed.size() - 2);
                }
                // Removes the last entry from both parallel lists; with pauses at 30 and 60,
                // progress returns to 30 and the new animator runs from 30 to 100.
                mSpeed.remove(mSpeed.size() - 1);
                mSplits.remove(mSplits.size() - 1);

                // The new animator is not paused, so the next START calls start() on it.
                setAnimator(mProgress);

                postInvalidate();
                break;
            case DELETE:
                mSpeed.clear();
                mSplits.clear();
                if (mValueAnimator != null) {
                    mValueAnimator.cancel();
                }
                // Rebuilds the animator from 0 and starts it at once, so recording restarts with
                // no splits.
                setDuration(mDuration);
                mValueAnimator.start();
                break;
            default:
        }
    }

    public enum RecordState {
        START("start"),
        PAUSE("pause"),
        ROLLBACK("rollback"),
        DELETE("delete");

        private String mValue;

        RecordState(@NonNull String value) {
            mValue = value;
        }


        @NonNull
        public static RecordState fromValue(@NonNull String value) throws IllegalArgumentException {
            for (RecordState state : values()) {
                if (state.mValue.equals(value)) return state;
            }
            throw new IllegalArgumentException("unknown type");
        }
    }
}
