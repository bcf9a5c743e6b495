/*
 * Fills the six view fields of FindAdapterTypeNew2.MyViewHolder from a video row by id and type,
 * and clears them on unbind; unbind works once per binding.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
* Provides unbinding from the view hierarchy for {@link FindAdapterTypeNew2.MyViewHolder}.
*/
public class FindAdapterTypeNew2$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null after unbind, which makes a repeated unbind throw instead of passing
   * silently.
   */
  private FindAdapterTypeNew2.MyViewHolder target;

  @UiThread
  public FindAdapterTypeNew2$MyViewHolder_ViewBinding(FindAdapterTypeNew2.MyViewHolder target,
      View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class throws with the quoted
    // field name in the message, so the inflated row must contain all six views.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapterTypeNew2.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above even
    // though the fields are still being reset.
    this.target = null;

    target.roundImageView = null;
    target.llHeader = null;
    target.ivThumb = null;
    target.tvNum = null;
    target.tvNickName = null;
    target.tvRelationship = null;
  }
}
