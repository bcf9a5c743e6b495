/*
 * Connects TopicDetailListActivity's view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks up each id under source and casts it, and Utils.findRequiredViewAsType
 * throws if a required view is missing or of another type.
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

public class TopicDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private TopicDetailListActivity target;

  @UiThread
  public TopicDetailListActivity_ViewBinding(TopicDetailListActivity target) {
    // Works only after the activity's content view is set, since every id is searched for under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailListActivity_ViewBinding(TopicDetailListActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message string, so a missing view reports which activity
    // field could not be bound.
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
    TopicDetailListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call always fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code still using them would
    // fail.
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
