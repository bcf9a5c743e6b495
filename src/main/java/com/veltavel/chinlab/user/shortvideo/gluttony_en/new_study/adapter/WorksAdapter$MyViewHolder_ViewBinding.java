/*
 * Binds the thumbnail, label, like count, title and card of a WorksAdapter.MyViewHolder to views
 * found by id under the item view, and nulls those fields in unbind. The constructor fills each
 * field right away, and unbind is meant to run only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public class WorksAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorksAdapter.MyViewHolder target;

  @UiThread
  public WorksAdapter$MyViewHolder_ViewBinding(WorksAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes binding fail,
    // naming the quoted field.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", AsyncImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call finds null and throws
    // instead of clearing twice.
    this.target = null;

    target.ivThumb = null;
    target.tvLabel = null;
    target.tvLike = null;
    target.tvTitle = null;
    target.cardBack = null;
  }
}
