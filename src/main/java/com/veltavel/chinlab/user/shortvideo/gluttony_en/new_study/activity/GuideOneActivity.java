/*
 * Shows a guide screen that the user can leave only through its button. Pressing it sets result
 * code 3223 and finishes, while the back key is swallowed. A caller that started this screen for a
 * result receives that code.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;

/**
 * 简介：新手引导
 */
public class GuideOneActivity extends BaseActivity {


    @BindView(R.id.btn_know)
    Button btnKnow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_one);
        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The result is set before finish so it travels with the closing activity.
                setResult(3223);
                finish();
            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes the back key, so the screen cannot be
        // dismissed without the button; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
