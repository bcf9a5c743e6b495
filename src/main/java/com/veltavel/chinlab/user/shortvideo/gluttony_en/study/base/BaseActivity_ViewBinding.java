/*
 * Fills BaseActivity's title-bar fields and later clears them. The one-argument constructor
 * searches the window's decor view, so it needs the content view set first; the two-argument form
 * searches any given root. A view missing from that root leaves its field null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds the shared title bar of BaseActivity. Every view is optional, since many layouts have no
 * title bar; the subclass bindings call this constructor first and unbind last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when a view has the wrong type.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.iv_back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'iv_back'", View.class);
    target.viewTopLine = Utils.findOptionalViewAsType(source, R.id.view_top_line, "field 'viewTopLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // The target is dropped on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.iv_back = null;
    target.viewTopLine = null;
  }
}
