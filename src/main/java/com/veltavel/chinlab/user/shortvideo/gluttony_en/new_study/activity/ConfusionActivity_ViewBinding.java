/*
 * Binds ConfusionActivity's title text, search icon, toolbar and pager by id from a root view,
 * using the window's decor view when no root is given, and sets those fields to null on unbind.
 * The static tab field is not handled here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ConfusionActivity_ViewBinding implements Unbinder {
  private ConfusionActivity target;

  @UiThread
  public ConfusionActivity_ViewBinding(ConfusionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfusionActivity_ViewBinding(ConfusionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfusionActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_search = null;
    target.toolbar = null;
    target.vp = null;
  }
}
