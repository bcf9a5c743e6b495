/*
 * Attaches the seven child views of a draft list row to the fields of a
 * DraftBoxAdapter.MyViewHolder, and detaches them again. The constructor looks up each view by id
 * in the row's root view and casts it to its type. unbind() nulls the same fields and can run only
 * once per binding.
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

public class DraftBoxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DraftBoxAdapter.MyViewHolder target;

  @UiThread
  public DraftBoxAdapter$MyViewHolder_ViewBinding(DraftBoxAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view has another
    // type, ButterKnife throws during construction instead of leaving a null field.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftBoxAdapter.MyViewHolder target = this.target;
    // Because target is cleared first, a second unbind() throws this exception instead of quietly
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.iv_play = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llMiddle = null;
    target.llBack = null;
  }
}
