/*
 * Shows recording progress on a bar that runs from 0 to MAX_TIME and adds a pause marker image for
 * each time reported. setNowTime moves the bar and adds a marker at a left margin proportional to
 * the time across the display width passed in. Markers build up at one per call, and nothing here
 * removes them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class RecordProgress extends RelativeLayout {
    private static final int MAX_TIME = 20;
    private Context context;
    RelativeLayout rlBack;
    ProgressBar pb;
    public RecordProgress(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RecordProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added, so the child gets this RelativeLayout's default
        // layout params, not the XML root's.
        View view = LayoutInflater.from(context).inflate(R.layout.progress_record, null);
        rlBack = (RelativeLayout) view.findViewById(R.id.rl_back);
        pb = (ProgressBar) view.findViewById(R.id.pb);
        pb.setMax(MAX_TIME);
        addView(view);
    }

    private void addViewLine(int nowTime,DisplayMetrics dm) {
        int widthPixels = dm.widthPixels;
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.drawable.record_pause);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision: with a width of 1080 and time 5,
        // left is 1080*5/20 = 270 px. A time above 20 puts the marker past the screen edge, while
        // the bar stops at its maximum.
        int left = widthPixels * nowTime / MAX_TIME;
        params.leftMargin = left;
        iv.setLayoutParams(params);
        rlBack.addView(iv);
    }
    private int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void  setNowTime(int time,DisplayMetrics dm){
        pb.setProgress(time);
        addViewLine(time,dm);
    }
}
