/*
 * Fills the points activity's view fields by looking each one up by resource id, then nulls them
 * all on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one takes any root that holds the same ids. There are no listeners to add or remove; each field
 * is simply set once and cleared once. Construct it after the content view is set, and unbind
 * exactly once, since a second call throws.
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

/**
 * Binds MyIntegralActivity's 34 views by id. Each view must be in the layout, or binding throws.
 */
public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, and that null makes a repeated unbind
   * throw.
   */
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // The decor view is the window's top view, so the layout must already be set for these lookups
    // to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not matter; the first missing id or wrong
    // class throws, naming the quoted field, and leaves the fields before it set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    // The toolbar, app bar, coordinator and collapsing layout are checked against those exact
    // classes, so the layout must use them or subclasses of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTodayIntegral = Utils.findRequiredViewAsType(source, R.id.tv_today_integral, "field 'tvTodayIntegral'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.tvIntegralExplain = Utils.findRequiredViewAsType(source, R.id.tv_integral_explain, "field 'tvIntegralExplain'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ivAddShare = Utils.findRequiredViewAsType(source, R.id.iv_add_share, "field 'ivAddShare'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.ivAddMubiao = Utils.findRequiredViewAsType(source, R.id.iv_add_mubiao, "field 'ivAddMubiao'", ImageView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.ivTodayDaka = Utils.findRequiredViewAsType(source, R.id.iv_today_daka, "field 'ivTodayDaka'", ImageView.class);
    target.tvKouOut = Utils.findRequiredViewAsType(source, R.id.tv_kou_out, "field 'tvKouOut'", TextView.class);
    target.ivKouOut = Utils.findRequiredViewAsType(source, R.id.iv_kou_out, "field 'ivKouOut'", ImageView.class);
    target.ivInput = Utils.findRequiredViewAsType(source, R.id.iv_input, "field 'ivInput'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
    target.ivGetXie = Utils.findRequiredViewAsType(source, R.id.iv_get_xie, "field 'ivGetXie'", ImageView.class);
    target.ivGetZan = Utils.findRequiredViewAsType(source, R.id.iv_get_zan, "field 'ivGetZan'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // A CoordinatorLayout lookup; a layout whose root element with this id is any other ViewGroup
    // fails here.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.ivYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    target.tvGetXie = Utils.findRequiredViewAsType(source, R.id.tv_get_xie, "field 'tvGetXie'", TextView.class);
    target.tvGetZan = Utils.findRequiredViewAsType(source, R.id.tv_get_zan, "field 'tvGetZan'", TextView.class);
    // Text and layout views share id prefixes with the icons above; each id must still name a view
    // of its declared class.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llYaoqing = Utils.findRequiredViewAsType(source, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local because the field is set to null before the views are cleared.
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second call hits the null check above and throws.
    this.target = null;

    // Once these are null the activity must not use its view fields again; anything that runs
    // after unbind sees null.
    target.ivBack = null;
    target.tvTopName = null;
    target.toolbar = null;
    target.appbar = null;
    target.tvTodayIntegral = null;
    target.tvIntegralCount = null;
    target.tvIntegralExplain = null;
    target.ivInfo = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivAddShare = null;
    target.tv6 = null;
    target.ivAddMubiao = null;
    target.tv8 = null;
    target.ivTodayDaka = null;
    target.tvKouOut = null;
    target.ivKouOut = null;
    target.ivInput = null;
    target.ivShare = null;
    target.tvInput = null;
    target.tvShare = null;
    target.ivCommunity = null;
    target.ivGetXie = null;
    target.ivGetZan = null;
    target.ivIcon = null;
    target.mainContent = null;
    target.ivYaoqing = null;
    target.collaps = null;
    target.tvGetXie = null;
    target.tvGetZan = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.llYaoqing = null;
  }
}
