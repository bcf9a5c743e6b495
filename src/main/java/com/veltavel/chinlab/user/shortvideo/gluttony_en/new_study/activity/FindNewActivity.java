package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;

/**
 * The discover screen opened from the home page's search icon: a search row over the discover
 * list. The list (banner, topic entries and the paged feed) is FindNewFragment, placed by the
 * layout, so its recycler_view and swipe are in this screen's views when they are bound. The search
 * row opens the search screen; cancel closes this one.
 */
public class FindNewActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_new);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        rlSearch.setOnClickListener(v -> startActivity(new Intent(this, NewSearchActivity.class)));
        tvCancel.setOnClickListener(v -> finish());
    }
}
