/*
 * Binds the four views of a report-reason row to the fields of ReportStyleNewAdapter.MyViewHolder
 * and clears them on unbind, which can run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ReportStyleNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportStyleNewAdapter.MyViewHolder target;

  @UiThread
  public ReportStyleNewAdapter$MyViewHolder_ViewBinding(ReportStyleNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    // The divider is looked up as a plain View with no cast, so any widget type in the layout
    // fits.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportStyleNewAdapter.MyViewHolder target = this.target;
    // If the bindings were already cleared, this throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
    target.rlBack = null;
    target.viewLine = null;
  }
}
