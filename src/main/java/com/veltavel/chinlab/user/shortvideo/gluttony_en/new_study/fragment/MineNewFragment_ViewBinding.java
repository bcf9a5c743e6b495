/*
 * Binds MineNewFragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in the given source view and writes the cast result straight into
 * the fragment's fields, so the layout must already be inflated and those fields must be reachable
 * from this package. unbind reverses this by nulling the same fields, and can run only once per
 * binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; its null value doubles as the
   * already-unbound flag.
   */
  private MineNewFragment target;

  /**
   * Must run on the UI thread, after the layout holding every id below has been inflated into
   * source.
   */
  @UiThread
  public MineNewFragment_ViewBinding(MineNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted field name is used only in that error message.
    target.tvChangeMineBack = Utils.findRequiredViewAsType(source, R.id.tv_change_mine_back, "field 'tvChangeMineBack'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    // Bound as the custom RoundImageView, so the layout must declare this id with that class, not
    // a plain ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // A failed lookup stops the constructor at that point, leaving earlier fields set and later
    // ones untouched.
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    // Field names such as ll_target are used exactly as the fragment declares them; renaming one
    // there needs the same change here and in unbind.
    target.ll_target = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'll_target'", LinearLayout.class);
    target.llGuideP = Utils.findRequiredViewAsType(source, R.id.ll_guide_p, "field 'llGuideP'", LinearLayout.class);
    target.flDraft = Utils.findRequiredViewAsType(source, R.id.fl_draft, "field 'flDraft'", FrameLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.iv_target_icon = Utils.findRequiredViewAsType(source, R.id.iv_target_icon, "field 'iv_target_icon'", ImageView.class);
    target.iv_camera_free = Utils.findRequiredViewAsType(source, R.id.iv_camera_free, "field 'iv_camera_free'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    // tab and vp are bound independently; nothing here connects the tab strip to the pager.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivBackMine = Utils.findRequiredViewAsType(source, R.id.iv_back_mine, "field 'ivBackMine'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // nested is cast to HorizontalScrollView, so changing the layout's view class for this id
    // means changing this cast too.
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", HorizontalScrollView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.ll_thx = Utils.findRequiredViewAsType(source, R.id.ll_thx, "field 'll_thx'", LinearLayout.class);
    target.tv_thx = Utils.findRequiredViewAsType(source, R.id.tv_thx, "field 'tv_thx'", TextView.class);
    target.llMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
    // A new bound view needs its lookup added here and its matching null added in unbind.
    target.tv_today_level = Utils.findRequiredViewAsType(source, R.id.tv_today_level, "field 'tv_today_level'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call through, as CallSuper marks, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineNewFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its fragment reference while the
    // local copy serves the nulling below.
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be collected while the fragment object
    // lives on; fragment code that touches these fields after unbind sees null.
    target.tvChangeMineBack = null;
    target.tvRelationship = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvTotalNum = null;
    target.ivSex = null;
    target.tvLocation = null;
    target.rlInfo = null;
    target.tvPic = null;
    target.llPic = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.tvFans = null;
    target.tvTarget = null;
    target.ivBack = null;
    target.ivDesc = null;
    target.tvTopName = null;
    target.tvDraft = null;
    target.llFans = null;
    target.rlPersonalInfo = null;
    target.recyclerView = null;
    target.llPlan = null;
    target.ll_target = null;
    target.llGuideP = null;
    target.flDraft = null;
    target.ivSetting = null;
    target.iv_target_icon = null;
    target.iv_camera_free = null;
    target.toolbar = null;
    target.collaps = null;
    target.tab = null;
    target.appbar = null;
    target.vp = null;
    target.ivBackMine = null;
    target.llContainer = null;
    target.llSex = null;
    target.nested = null;
    target.tvListen = null;
    target.tvSpeak = null;
    target.ll_thx = null;
    target.tv_thx = null;
    target.llMedal = null;
    // Must stay in step with the constructor: a field bound there but not cleared here keeps its
    // view alive.
    target.tv_today_level = null;
  }
}
