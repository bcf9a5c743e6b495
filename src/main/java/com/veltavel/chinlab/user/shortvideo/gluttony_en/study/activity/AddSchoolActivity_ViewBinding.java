/*
 * Connects AddSchoolActivity's two TextViews and routes clicks on the school row, the time row and
 * the right title button to onViewClicked, which switches on the view id. Each clickable view is
 * kept in a field so that unbind can detach its listener. DebouncingOnClickListener drops taps
 * that follow another in quick succession.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class AddSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSchoolActivity target;

  private View schoolNameView;

  private View timeView;

  private View rightView;

  @UiThread
  public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
    // Defaults to the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSchoolActivity_ViewBinding(final AddSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names the bound method in the error that is thrown if the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_school_name, "method 'onViewClicked'");
    schoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSchoolActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvTime = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    schoolNameView.setOnClickListener(null);
    schoolNameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}
