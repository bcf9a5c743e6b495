/*
 * Binds MyArrangementActivity's four view fields by layout id and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if its id is
 * missing or the view has the wrong type, so the layout must contain all four views. unbind may be
 * called once per binding object.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyArrangementActivity_ViewBinding implements Unbinder {
  private MyArrangementActivity target;

  @UiThread
  public MyArrangementActivity_ViewBinding(MyArrangementActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content layout, toolbar
    // included, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArrangementActivity_ViewBinding(MyArrangementActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArrangementActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, and any later code that touches them throws
    // NullPointerException.
    target.tab = null;
    target.vp = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
