/*
 * Connects a GetStartActivity to its layout by looking up its eleven views by id and storing them
 * in the activity's fields, and clears them all on unbind. The one-argument constructor searches
 * the window decor view, so setContentView must already have run. GetStartActivity.onCreate does
 * this before it binds.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GetStartActivity_ViewBinding implements Unbinder {
  private GetStartActivity target;

  @UiThread
  public GetStartActivity_ViewBinding(GetStartActivity target) {
    // Uses the whole window as the search root so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetStartActivity_ViewBinding(GetStartActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from source or the view has another
    // type, so a layout change that drops or retypes one of these views breaks binding instead of
    // leaving a null field.
    target.ivBackMine = Utils.findRequiredViewAsType(source, R.id.iv_back_mine, "field 'ivBackMine'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayListDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_list_desc, "field 'tvPlayListDesc'", TextView.class);
    target.llPlayListTop = Utils.findRequiredViewAsType(source, R.id.ll_play_list_top, "field 'llPlayListTop'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetStartActivity target = this.target;
    // A second unbind fails here; the check relies on this.target being cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field of the activity is null.
    target.ivBackMine = null;
    target.tvTitle = null;
    target.tvPlayListDesc = null;
    target.llPlayListTop = null;
    target.ivBack = null;
    target.tvTopName = null;
    target.toolbar = null;
    target.collaps = null;
    target.appbar = null;
    target.recyclerView = null;
    target.mainContent = null;
  }
}
