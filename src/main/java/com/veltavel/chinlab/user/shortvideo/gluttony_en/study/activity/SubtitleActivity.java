/*
 * Shows the activity_sub layout and calls startAnimation on its SubTitleTipsButtonView each time
 * that view is tapped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubTitleTipsButtonView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;

public class SubtitleActivity extends BaseActivity {

    private SubTitleTipsButtonView tipsButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        // The lookup comes after setContentView, because the layout must be inflated before its id
        // can be found.
        tipsButton = findViewById(R.id.sbt);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsButton.startAnimation();
            }
        });
    }
}
