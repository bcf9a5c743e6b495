package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.WordListFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.ArrayList;

/**
 * Every word of a video, opened from its word list's "all words": the extras "sgmtBeans" (all the
 * video's words) and "data" (the video) go to a WordListFragment that shows them all.
 */
public class AllWordListActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_word_list);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A restored screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            ArrayList<CaptionsBean.SgmtBean> words = (ArrayList<CaptionsBean.SgmtBean>) getIntent().getSerializableExtra("sgmtBeans");
            VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) getIntent().getSerializableExtra("data");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, WordListFragment.getInstance(words, true, data, words))
                    .commit();
        }
    }
}
