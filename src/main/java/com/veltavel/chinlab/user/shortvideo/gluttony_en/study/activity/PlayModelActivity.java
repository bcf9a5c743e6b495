/*
 * Settings screen for choosing one of three sub-models, kept in the PublicResource singleton as 0,
 * 1 or 2. onCreate checks the box that matches the stored value. Tapping a row checks its box,
 * unchecks the other two and writes the new value back immediately. Listeners on the second and
 * third boxes keep each box's extra description visible only while it is checked.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class PlayModelActivity extends BaseActivity {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_model);
        ButterKnife.bind(this);
        setTopTitleBar(R.string.play_model);

        // The listeners are attached after this block, so the extra descriptions are shown
        // directly here; any stored value other than 0 or 1, for example 5, selects the third
        // option. The first option has no extra description.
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

        // This also fires on row taps, so tapping the first row unchecks box 2 and hides its extra
        // text.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                if (isChecked) {
                    tvDescDesc3.setVisibility(View.VISIBLE);
                } else {
                    tvDescDesc3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * All three rows share this handler, and each case sets all three boxes so exactly one stays
     * checked.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                // The choice is saved at once; there is no confirm step and leaving the screen
                // keeps it.
                selectSubModel(0);
                break;
            case R.id.rl_2:
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
                selectSubModel(1);
                break;
            case R.id.rl_3:
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
                selectSubModel(2);
                break;
        }
    }

    /**
     * The only place this screen writes the sub-model value.
     */
    private void selectSubModel(int subModel) {
        PublicResource.getInstance().setSubModel(subModel);
    }
}
