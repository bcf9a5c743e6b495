/*
 * Wires a MessageNewAdapter.MyViewHolder to one inflated message row. The constructor finds each
 * view by id and stores it in the matching holder field, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor creates this object.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;

public class MessageNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageNewAdapter.MyViewHolder target;

  @UiThread
  public MessageNewAdapter$MyViewHolder_ViewBinding(MessageNewAdapter.MyViewHolder target,
      View source) {
    // Kept so that unbind can reach the holder; a null value means the bindings were already
    // cleared.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the row or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", ExpandableTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // viewRed is a plain View, so it is fetched without a type check.
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNewAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.ivPlay = null;
    target.ivHead = null;
    target.viewRed = null;
    target.rlImage = null;
  }
}
