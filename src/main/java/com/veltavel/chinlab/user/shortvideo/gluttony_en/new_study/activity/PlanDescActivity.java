/*
 * Shows a screen whose toolbar navigation button closes the activity and whose text view reports
 * the day count passed in the starting intent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;

public class PlanDescActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_desc);
        // Binding must follow setContentView, because the BindView fields are found under the
        // content set just above.
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Tapping the navigation icon finishes the activity; the position passed to onClick is not
        // used.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int positon) {
                finish();
            }
        }));
        // Reads the int extra day and falls back to 0 when it is missing; with day 5 the text
        // becomes 已记录5天.
        tv_day.setText("已记录"+getIntent().getIntExtra("day", 0)+"天");
    }
}
