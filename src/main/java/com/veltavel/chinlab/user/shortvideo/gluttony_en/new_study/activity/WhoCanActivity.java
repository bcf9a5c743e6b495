package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;

/**
 * Picks who may see a video being released: 1 public, 2 private. The int extra "whoCan" preselects
 * the current choice; picking one returns it as the int extra "whocan" and closes. Leaving by back
 * returns no data, so the caller keeps its choice.
 */
public class WhoCanActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_can);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        RadioGroup rgWhoCan = findViewById(R.id.rg_who_can);
        // Checked before the listener is set, so the preselection does not count as a pick.
        rgWhoCan.check(getIntent().getIntExtra("whoCan", 1) == 2 ? R.id.rb_private : R.id.rb_public);
        rgWhoCan.setOnCheckedChangeListener((group, checkedId) -> {
            setResult(RESULT_OK, new Intent().putExtra("whocan", checkedId == R.id.rb_private ? 2 : 1));
            finish();
        });
    }
}
