/*
 * Connects the three view fields of a ReportStyleAdapter.MyViewHolder to views in the row layout,
 * and clears them again later. The constructor looks up each view by id under source and casts it
 * to its widget type. unbind nulls the fields once, and a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ReportStyleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportStyleAdapter.MyViewHolder target;

  @UiThread
  public ReportStyleAdapter$MyViewHolder_ViewBinding(ReportStyleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not the given
    // type, and the quoted field name appears in that failure message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportStyleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
    target.rlBack = null;
  }
}
