/*
 * Binds views under a root View onto fields of a VideoNewFragment and later clears them. The
 * constructor looks up each view by resource id, checks its class and stores it in the matching
 * field of the target. unbind drops the target and nulls each of those fields. The calls must come
 * in that order, and unbind only once, since a second call finds no target and throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar.IndicatorSeekBar;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release its views
 * through it.
 */
public class VideoNewFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private VideoNewFragment target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if source has no view with the
   * id or the view is not of the given class, and the quoted field name goes into that error
   * message. A layout missing any of these ids therefore fails here instead of leaving a null
   * field.
   */
  @UiThread
  public VideoNewFragment_ViewBinding(VideoNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ViewPager2.class);
    target.tvLevelBack = Utils.findRequiredViewAsType(source, R.id.tv_level_back, "field 'tvLevelBack'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.flZong = Utils.findRequiredViewAsType(source, R.id.fl_zong, "field 'flZong'", FrameLayout.class);
    target.ivLevelAdd = Utils.findRequiredViewAsType(source, R.id.iv_Level_add, "field 'ivLevelAdd'", ImageView.class);
    target.ivLevelMinus = Utils.findRequiredViewAsType(source, R.id.iv_Level_minus, "field 'ivLevelMinus'", ImageView.class);
    target.rl_show_guide = Utils.findRequiredViewAsType(source, R.id.rl_show_guide, "field 'rl_show_guide'", RelativeLayout.class);
    target.iv_show_guide_1 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_1, "field 'iv_show_guide_1'", ImageView.class);
    target.iv_show_guide_2 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_2, "field 'iv_show_guide_2'", ImageView.class);
    target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_no_video = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rl_no_video'", RelativeLayout.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    // Field names need not match ids: iv_level is stored in level and iv_search in search.
    target.level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'level'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'search'", ImageView.class);
    target.tv_change_level_remind = Utils.findRequiredViewAsType(source, R.id.tv_change_level_remind, "field 'tv_change_level_remind'", TextView.class);
    // ll_left is cast to RelativeLayout, so the view with this id in the layout must be a
    // RelativeLayout or a subclass of it.
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", RelativeLayout.class);
  }

  /**
   * CallSuper means any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled while a repeat call sees null and throws.
    VideoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding the old view hierarchy through these
    // references after unbinding.
    target.recyclerView = null;
    target.tvLevelBack = null;
    target.tvLevel = null;
    target.flZong = null;
    target.ivLevelAdd = null;
    target.ivLevelMinus = null;
    target.rl_show_guide = null;
    target.iv_show_guide_1 = null;
    target.iv_show_guide_2 = null;
    target.rl_no_net = null;
    target.tv_desc = null;
    target.rl_no_video = null;
    target.btn_refresh = null;
    target.progress_bar = null;
    target.seekbar = null;
    target.tvLevelDesc = null;
    target.rl_download = null;
    target.progress_download = null;
    target.level = null;
    target.search = null;
    target.tv_change_level_remind = null;
    target.ll_left = null;
  }
}
