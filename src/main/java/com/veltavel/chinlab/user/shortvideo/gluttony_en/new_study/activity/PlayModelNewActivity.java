/*
 * Lets the user choose one of three play modes, shown as rows with a checkbox each, and keeps the
 * choice as 0, 1 or 2 in PublicResource's sub-model. onCreate reads the stored mode, checks the
 * matching box and shows that row's extra description. It then attaches listeners that keep the
 * extra descriptions of rows two and three visible only while their boxes are checked. A row tap
 * logs a user action, checks only that row's box and stores the new mode at once, so leaving
 * through the toolbar back arrow needs no separate save.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class PlayModelNewActivity extends BaseActivity {
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;
    @BindView(R.id.tv_desc_desc_2)
    TextView tvDescDesc2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_desc_3)
    TextView tvDesc3;
    @BindView(R.id.tv_desc_desc_3)
    TextView tvDescDesc3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_model_new);
        // Must come after setContentView, because the views are looked up in the layout just set;
        // every @BindView field stays null until this call.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //返回键点击事件
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int s) {
                finish();
            }
        }));
        // The toolbar's own title was blanked above, so this TextView is the only visible heading.
        tvTitle.setText(R.string.play_model);

        // The boxes are set before any listener is attached, so each branch shows its extra
        // description by hand. Any stored value other than 0 or 1 reaches the last branch; a
        // stored 5, for example, checks row three.
        if (PublicResource.getInstance().getSubModel() == 0) {
            cb1.setChecked(true);
            cb2.setChecked(false);
            cb3.setChecked(false);
        } else if (PublicResource.getInstance().getSubModel() == 1) {
            cb2.setChecked(true);
            cb1.setChecked(false);
            cb3.setChecked(false);
            tvDescDesc2.setVisibility(View.VISIBLE);

        } else {
            cb3.setChecked(true);
            cb1.setChecked(false);
            cb2.setChecked(false);
            tvDescDesc3.setVisibility(View.VISIBLE);
        }


        // Fires both for taps on the box and for setChecked calls from code. For example, tapping
        // row one calls cb2.setChecked(false), which lands here and hides tvDescDesc2. cb1 gets no
        // listener, since row one has no extra description.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    tvDescDesc2.setVisibility(View.VISIBLE);
                } else {
                    tvDescDesc2.setVisibility(View.GONE);
                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    tvDescDesc3.setVisibility(View.VISIBLE);
                } else {
                    tvDescDesc3.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // A failed action log is printed and ignored, so the mode change below still
                // happens.
                try {
                    UserActionPost.getInstance(getApplicationContext()).sendPost(203, 48);//播放模式1
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // All three boxes are set on every tap, so exactly one stays checked even when the
                // row that was tapped was already selected.
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                postData(0);
                break;
            case R.id.rl_2:
                try {
                    UserActionPost.getInstance(getApplicationContext()).sendPost(204, 48);//播放模式2
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
                postData(1);
                break;
            case R.id.rl_3:
                try {
                    UserActionPost.getInstance(getApplicationContext()).sendPost(205, 48);//播放模式3
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
                postData(2);
                break;
        }
    }

    /**
     * Writes the mode straight to the shared PublicResource instance. onCreate reads it back from
     * there the next time this screen opens.
     */
    private void postData(int model) {
        PublicResource.getInstance().setSubModel(model);
    }
}
