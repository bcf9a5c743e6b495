/*
 * Binds ReportListActivity's list and sends debounced clicks on tv_right to onViewClicked. unbind
 * clears the list field, detaches that listener, then calls the base unbind. No activity field is
 * assigned for tv_right here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class ReportListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportListActivity target;

  private View tvRightView;

  @UiThread
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Setting this listener makes tv_right clickable, which is why the activity disables it right
    // after binding.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    // Rejects a second unbind by throwing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base binding is released last, the reverse of the constructor.
    super.unbind();
  }
}
