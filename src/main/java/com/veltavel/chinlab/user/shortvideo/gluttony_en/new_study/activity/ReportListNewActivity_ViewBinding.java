/*
 * Binds ReportListNewActivity's four view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup throws an
 * exception naming the field if the id is missing or the view has another type. unbind sets target
 * to null first, so a second call throws instead of running again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ReportListNewActivity_ViewBinding implements Unbinder {
  private ReportListNewActivity target;

  @UiThread
  public ReportListNewActivity_ViewBinding(ReportListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListNewActivity_ViewBinding(ReportListNewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so the activity no longer references these
    // views.
    target.recyclerView = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
