/*
 * Draws an animated Siri-style sine wave that redraws itself every 60 ms. init works out all
 * geometry once from the screen width and starts the loop. Each onDraw advances a shared phase,
 * then draws either a flat baseline or two mirrored, attenuated sine curves through _drawLine,
 * which samples points from _xpos and _ypos. setWaveLevel changes the divisor pair, speed and
 * flat-line flag that the next frame reads, and setRun(false) ends the loop by skipping the next
 * repost.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SiriWaveView extends View {
    /**
     * Phase in radians; onDraw keeps it in [0, 2π) and start() resets it to 0.
     */
    private double phase = 0.0;
    private boolean run = true;
    private int ratio;
    private int width;
    private int width_4;
    private int width_2;
    private int height;
    private int height_2;
    /**
     * 基线
     */
    private Paint mPaint;
    /**
     * 曲线画笔，统一颜色
     */
    private Paint paint;
    /**
     * Field initializers run after the super constructor, so getResources() is already usable
     * here.
     */
    private float lineWith = dp2px(2);
    /**
     * 频率
     */
    private int frequency;
    private float MAX;
    /**
     * 振幅
     */
    private float amplitude;
    /**
     * Amplitude divisors for the two curves; the negative one inverts the sine, so the two curves
     * mirror each other about the center line.
     */
    private int plusCount = 8;
    private int minusCount = -8;
    /**
     * 速度
     */
    private float speed;
    private boolean oneLine;

    public SiriWaveView(Context context) {
        super(context);
        init();
    }

    public SiriWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ratio = 1;
        // Geometry follows the screen width, not the view's measured size. For example, a 1080-px
        // screen gives height 270, width_2 540, width_4 (int)(1080/2.2)=490, height_2 135 and MAX
        // 131.
        width = ratio * getScreenWidth(getContext());
        height = width / 4;
        width_2 = width / 2;
        width_4 = (int) (width / 2.2);
        height_2 = height / 2;
        MAX = height_2 - 4;
        amplitude = 1.0f;
        speed = 0.2f;
        frequency = 6;

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(lineWith);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWith);
        paint.setStyle(Paint.Style.STROKE);

        // The gradient runs left to right across the screen width. Alpha is 0x33 at the ends and
        // fully opaque between 30% and 60%, and past 90% CLAMP holds the last color. Only the
        // curve paint uses it; the flat baseline stays solid white.
        LinearGradient lg = new LinearGradient(0, height / 2 - lineWith / 2, width, height / 2 + lineWith / 2,
                new int[] {
                        Color.argb(0x33, 0xff, 0xff, 0xff), Color.argb(0xff, 0xff, 0xff, 0xff), Color.argb(0xff, 0xff, 0xff, 0xff), Color.argb(0x33, 0xff, 0xff, 0xff)
                }, new float[] {
                0f, .3f, .6f, .9f
        }, Shader.TileMode.CLAMP);

        paint.setShader(lg);
        start();
    }

    /**
     * dp单位转像素
     *
     * @param dp
     * @return
     */
    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels; // 屏幕宽度（像素）
    }

    /**
     * 波形强度，数值越大，波动越大，范围是[0,4]
     *
     * @param level
     */
    public void setWaveLevel(int level) {
        // Each known level picks a divisor pair, and the peak offset is MAX / count. With MAX 131,
        // level 1 peaks at about 16 px and level 4 at about 65 px. Any other level only clears
        // oneLine and keeps the previous counts and speed.
        oneLine = false;
        switch (level) {
            case 0:
                plusCount = 100;
                minusCount = -100;
                speed = 0f;
                oneLine = true;
                break;
            case 1:
                plusCount = 8;
                minusCount = -8;
                speed = 0.2f;
                break;
            case 2:
                plusCount = 6;
                minusCount = -6;
                speed = 0.2f;
                break;
            case 3:
                plusCount = 4;
                minusCount = -4;
                speed = 0.2f;
                break;
            case 4:
                plusCount = 2;
                minusCount = -2;
                speed = 0.2f;
                break;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // When run is false, nothing is reposted, so the loop stays stopped until something such
        // as start() invalidates again.
        if (!run) {
            return;
        }
        // At speed 0.2 the phase moves 0.2π per frame, so one full cycle takes 10 frames; level 0
        // sets speed 0 and freezes it.
        phase = (phase + Math.PI * speed) % (2 * Math.PI);
        Log.i("zeng", "phase:" + phase);
        if (oneLine) {
            canvas.drawLine(0, height / 2 - lineWith / 2, getWidth(), height / 2 + lineWith / 2, mPaint);
        } else {
            _drawLine(canvas, minusCount, R.color.white);
            _drawLine(canvas, plusCount, R.color.white);
        }

        //每60毫秒重绘一次，不可见时应调用setRun(false)停止刷新
        postInvalidateDelayed(60);
    }

    /**
     * @param run
     * @description 如果view的 view.setVisible() 不为可见状态时，需要掉该方法，设置false，避免资源浪费。
     */
    public void setRun(boolean run) {
        this.run = run;
    }

    /**
     * 正弦曲线的画法是
     *
     * @param
     */
    public void _drawLine(Canvas canvas, int plus, int color) {
        Path path = new Path();
        path.moveTo(0, height / 2);
        paint.setColor(getResources().getColor(color));
        // About 400 samples across [-2, 2]. With width 1080, x spans -440 to 1520, so only i
        // within about ±1.1 lands inside the screen width.
        for (float i = (float) (-2 + 0.01); i <= 2; i += 0.01) {

            float y = _ypos(i, plus);
            // Near both ends the envelope is about 0.003 of the peak, so these points are snapped
            // exactly onto the center line.
            if (Math.abs(i) >= 1.9f) {
                y = height_2;
            }
            path.lineTo(_xpos(i), y);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 将[-2,2]映射到横坐标
     *
     * @param i
     * @return
     */
    public float _xpos(float i) {
        return width_2 + i * width_4;
    }

    public float _ypos(float i, int m) {
        // The offset from the center line is MAX·amplitude/m times the envelope times the sine; a
        // negative m flips the curve upside down.
        return (float) (height_2 + (MAX * amplitude / m) * _globAttFunc(i) * (Math.sin(frequency * i - phase)));
    }

    public double _globAttFunc(float x) {
        // The envelope (4/(4+x⁴))⁴ is 1 at x=0, about 0.41 at x=1 and about 0.003 at x=1.9.
        return Math.pow(4 / (4 + Math.pow(x, 4)), 4);
    }

    public void start() {
        // Resets the phase and requests a draw, which restarts the 60 ms loop if run is true.
        phase = 0;
        invalidate();
    }
}
