/*
 * Connects PlaylistDetailActivity's view fields to views in a layout root, and sends clicks on the
 * share icon to the activity's onClick. Unlike the player binding, it implements Unbinder
 * directly, so there is no parent to run first or release last. The constructor looks up and casts
 * each required view. unbind nulls them all and detaches the single listener, after which the
 * binding cannot be used again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlaylistDetailActivity_ViewBinding implements Unbinder {
  private PlaylistDetailActivity target;

  /**
   * Kept only so unbind can remove the share listener, which captures the activity.
   */
  private View ivShareView;

  @UiThread
  public PlaylistDetailActivity_ViewBinding(PlaylistDetailActivity target) {
    // Uses the window decor view as the search root, so the activity's content must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistDetailActivity_ViewBinding(final PlaylistDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the quoted
    // field in the message. Fields set before a failing lookup stay set.
    target.ivBackMine = Utils.findRequiredViewAsType(source, R.id.iv_back_mine, "field 'ivBackMine'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvPlayAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_all_times, "field 'tvPlayAllTimes'", TextView.class);
    target.tvJoinAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_join_all_times, "field 'tvJoinAllTimes'", TextView.class);
    target.tvPlayListDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_list_desc, "field 'tvPlayListDesc'", TextView.class);
    target.llPlayListTop = Utils.findRequiredViewAsType(source, R.id.ll_play_list_top, "field 'llPlayListTop'", CardView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    View view;
    // The share icon is the only view wired for clicks. It is bound to a field and gets a
    // debouncing listener, so rapid repeated taps reach onClick once.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the listener setup, so a missing ll_topic_playlist_top id throws only after the
    // share listener is already attached.
    target.ll_topic_playlist_top = Utils.findRequiredViewAsType(source, R.id.ll_topic_playlist_top, "field 'll_topic_playlist_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackMine = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.tvPlayAllTimes = null;
    target.tvJoinAllTimes = null;
    target.tvPlayListDesc = null;
    target.llPlayListTop = null;
    target.ivBack = null;
    target.tvTopName = null;
    target.ivSetting = null;
    target.toolbar = null;
    target.collaps = null;
    target.tvRecommend = null;
    target.tvPractice = null;
    target.appbar = null;
    target.vp = null;
    target.ivCamera = null;
    target.mainContent = null;
    target.ivShare = null;
    target.ll_topic_playlist_top = null;

    // Removing the listener breaks the reference from the view to the activity that the anonymous
    // listener holds.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
