/*
 * Shows the user's learning target and links to the screen that edits it. onCreate binds the views
 * and installs the toolbar as the action bar with a back arrow that finishes the activity. It then
 * fills tvTarget from PublicResource and opens EditTargetActivity when tvEdit is tapped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class SetTargetActivity extends BaseActivity {


    @BindView(R.id.target_back)
    ImageView targetBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private int max_num = 16;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_target);
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        toolbar.setNavigationIcon(R.drawable.white_back);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();

            }
        }));

        // The target text is read here in onCreate and reloaded in onResume.
        tvTarget.setText(PublicResource.getInstance().getUserTarget());

        tvEdit.setOnClickListener(new BaseOnClickListener(106, 14, this, new BaseInterface() {
            @Override
            public void onClick(int id) {
                startActivity(new Intent(SetTargetActivity.this, EditTargetActivity.class));
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTarget.setText(PublicResource.getInstance().getUserTarget());
    }



}
