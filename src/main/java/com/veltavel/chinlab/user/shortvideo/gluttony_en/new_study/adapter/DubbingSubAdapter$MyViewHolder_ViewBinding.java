/*
 * Attaches the caption text view and the three marker views of a DubbingSubAdapter.MyViewHolder,
 * and nulls them on unbind(). All four lookups are optional, so an id absent from the inflated
 * layout leaves that field null instead of throwing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class DubbingSubAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DubbingSubAdapter.MyViewHolder target;

  @UiThread
  public DubbingSubAdapter$MyViewHolder_ViewBinding(DubbingSubAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.view1 = source.findViewById(R.id.view_1);
    target.view2 = source.findViewById(R.id.view_2);
    target.view3 = source.findViewById(R.id.view_3);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingSubAdapter.MyViewHolder target = this.target;
    // A second unbind() throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
  }
}
