/*
 * Finds CollectionDetailNewActivity's header, toolbar, pager, download and action views under a
 * root view and stores them in the activity's fields. unbind clears those fields and ends the
 * binding. Between construction and unbind, the activity can use these fields without null checks.
 * Before construction or after unbind they are null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollectionDetailNewActivity_ViewBinding implements Unbinder {
  private CollectionDetailNewActivity target;

  @UiThread
  public CollectionDetailNewActivity_ViewBinding(CollectionDetailNewActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDetailNewActivity_ViewBinding(CollectionDetailNewActivity target, View source) {
    // target is kept only so that unbind can clear the same activity's fields later.
    this.target = target;

    // Every lookup is required. A missing id or a view of a different class throws, and the
    // message names the field, so layout changes must keep these ids and types in step.
    target.ivBackMine = Utils.findRequiredViewAsType(source, R.id.iv_back_mine, "field 'ivBackMine'", ImageView.class);
    target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tv_leading, "field 'tvLeading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_all_times, "field 'tvPlayAllTimes'", TextView.class);
    target.tvJoinAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_join_all_times, "field 'tvJoinAllTimes'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvRead1 = Utils.findRequiredViewAsType(source, R.id.tv_read_1, "field 'tvRead1'", TextView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
    // llPlayListTop is a CardView despite its ll prefix, so a layout change to a LinearLayout
    // under this id would make the lookup throw.
    target.llPlayListTop = Utils.findRequiredViewAsType(source, R.id.ll_play_list_top, "field 'llPlayListTop'", CardView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Holds the collapsing layout inside appbar, which is looked up a few lines below.
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The pager must be the project's ChildViewPager, not a plain ViewPager, for the cast check to
    // pass.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // viewVertical is bound as a plain View with no type check, so any view class under this id
    // works.
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvDownTips = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tvDownTips'", TextView.class);
    target.goMore = Utils.findRequiredViewAsType(source, R.id.go_more, "field 'goMore'", TextView.class);
    // progressDownload and progress_bar are two separate ProgressBar views with separate ids.
    // Changing one does not touch the other.
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // Field names are used exactly as they stand, including the underscored ones, because the
    // lookup messages and assignments refer to them.
    target.fl_back = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailNewActivity target = this.target;
    // A binding can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stays finished even if a later line
    // fails.
    this.target = null;

    // Every field set in the constructor is reset to null here, including viewVertical, so this
    // list must change together with the lookups above.
    target.ivBackMine = null;
    target.tvLeading = null;
    target.tvTitle = null;
    target.tvPlayAllTimes = null;
    target.tvJoinAllTimes = null;
    target.tvLevel = null;
    target.llMore = null;
    target.tvRead1 = null;
    target.ivSpeak = null;
    target.tvDetail = null;
    target.ivCollect = null;
    target.tvZhankai = null;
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
    target.mainContent = null;
    target.viewVertical = null;
    target.llTop = null;
    target.tvDownTips = null;
    target.goMore = null;
    target.progressDownload = null;
    target.rlDownload = null;
    target.ivCamera = null;
    target.fl_back = null;
    target.progress_bar = null;
    target.ivShare = null;
  }
}
