/*
 * Follows MedalActivity_ViewBinding's pattern for MedalShowActivity: the constructors look up each
 * bound field by id and type, from the decor view or a given source, and unbind nulls them. A
 * missing id or a view of another type throws, naming the field, and unbind may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MedalBanner.BannerLayout;

public class MedalShowActivity_ViewBinding implements Unbinder {
  private MedalShowActivity target;

  @UiThread
  public MedalShowActivity_ViewBinding(MedalShowActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalShowActivity_ViewBinding(MedalShowActivity target, View source) {
    this.target = target;
    // The lookups run in order, and the first one that fails throws before any later field is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", BannerLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // R.id.toolbar must be the androidx.appcompat Toolbar named here in full.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalShowActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the views while the activity object may still be held elsewhere.
    target.tvTitle = null;
    target.bannerLayout = null;
    target.tvTypeName = null;
    target.tvDayCount = null;
    target.llIndicator = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.iv_share = null;
    target.toolbar = null;
  }
}
