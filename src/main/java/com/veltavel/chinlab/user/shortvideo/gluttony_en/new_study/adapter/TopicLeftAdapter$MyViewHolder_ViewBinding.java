/*
 * Binds the line, name and parent views of a channel row holder by id, and clears them on unbind.
 * Each lookup is required, so inflating a layout without one of these ids fails at holder creation
 * instead of leaving a null field. unbind may run only once; a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TopicLeftAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicLeftAdapter.MyViewHolder target;

  @UiThread
  public TopicLeftAdapter$MyViewHolder_ViewBinding(TopicLeftAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookup throws if the id is missing, so the adapter can use these fields without
    // null checks.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicLeftAdapter.MyViewHolder target = this.target;
    // target is already null after the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.llParent = null;
  }
}
