/*
 * Binds the school-editing screen's views to fields of an AddNewSchoolActivity and routes clicks
 * on the complete button, the school-name row and the time row to its single onViewClicked(View)
 * handler, which tells them apart by the view it receives. The constructor does every lookup at
 * once against the given root view. unbind() later nulls every bound field and detaches the three
 * click listeners. The two calls must come in that order, and unbind() may run only once per
 * binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class AddNewSchoolActivity_ViewBinding implements Unbinder {
  private AddNewSchoolActivity target;

  /**
   * The three clickable views are also kept here, not only on target, because unbind() nulls the
   * target's fields first and still needs these references to remove their listeners.
   */
  private View btnCompleteView;

  private View rlSchoolNameView;

  private View rlTimeView;

  @UiThread
  public AddNewSchoolActivity_ViewBinding(AddNewSchoolActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewSchoolActivity_ViewBinding(final AddNewSchoolActivity target, View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing, so a
    // layout mismatch fails here rather than as a later null. The listener filters rapid repeated
    // taps before it calls the handler.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivSchoolName = Utils.findRequiredViewAsType(source, R.id.iv_school_name, "field 'ivSchoolName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_school_name, "field 'rlSchoolName' and method 'onViewClicked'");
    target.rlSchoolName = Utils.castView(view, R.id.rl_school_name, "field 'rlSchoolName'", RelativeLayout.class);
    rlSchoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewSchoolActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tv1 = null;
    target.ivSchoolName = null;
    target.rlSchoolName = null;
    target.ivTime = null;
    target.rlTime = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    rlSchoolNameView.setOnClickListener(null);
    rlSchoolNameView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
