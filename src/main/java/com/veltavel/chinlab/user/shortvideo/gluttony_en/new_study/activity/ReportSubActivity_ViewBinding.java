/*
 * Looks up each of ReportSubActivity's bound views by id in the given root and assigns it to the
 * matching field, failing if a view is missing or of another type; unbind clears the fields again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ReportSubActivity_ViewBinding implements Unbinder {
  private ReportSubActivity target;

  @UiThread
  public ReportSubActivity_ViewBinding(ReportSubActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSubActivity_ViewBinding(ReportSubActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fbCaption = Utils.findRequiredViewAsType(source, R.id.fb_caption, "field 'fbCaption'", FrameLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSubActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.fbCaption = null;
    target.et = null;
    target.tvNum = null;
  }
}
