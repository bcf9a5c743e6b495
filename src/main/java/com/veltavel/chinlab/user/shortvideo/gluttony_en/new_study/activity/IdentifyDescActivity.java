/*
 * Shows an intro screen before speech recognition, with wording and button that depend on the
 * integer intent extra "type". With type 0, the button reads as a start action and opens
 * IdentifyActivity. With any other value, the text asks whether the result was inaccurate and the
 * button is hidden. The click handler is chosen afterwards by comparing the button label, so the
 * label text and the branch on type must stay in step.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;

public class IdentifyDescActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Read from the intent extra "type" in onCreate, defaulting to 0 when the extra is absent.
     */
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_desc);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        if (type == 0){
            tvState.setText("你说的老外能听懂吗？");
            btnIdentify.setText("开始识别");
        }else {
            tvState.setText("识别结果不准确？");
            btnIdentify.setText("付费辅导意愿调查");
            // The label is still set here although the button is hidden, because the listener
            // choice below keys on this exact text.
            btnIdentify.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the click with the ByteDance app-log tracker before closing the screen.
                Tracker.onClick(view);
                finish();
            }
        });
        if (btnIdentify.getText().toString().equals("付费辅导意愿调查")) {
            btnIdentify.setOnClickListener(new BaseOnClickListener(240, 55, this, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    startActivity(new Intent(IdentifyDescActivity.this, WebNewActivity.class).putExtra("type", 10));
                }
            }));
        } else {
            btnIdentify.setOnClickListener(new BaseOnClickListener(245, 55, this, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    startActivity(new Intent(IdentifyDescActivity.this, IdentifyActivity.class));
                }
            }));
        }
    }

}
