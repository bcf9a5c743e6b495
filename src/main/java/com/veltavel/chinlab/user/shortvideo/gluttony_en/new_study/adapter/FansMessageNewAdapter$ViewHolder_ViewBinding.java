/*
 * Looks up each view of a fans-message row by id and stores it in the matching field of
 * FansMessageNewAdapter.ViewHolder, then clears those fields again on unbind. The constructor must
 * run before any field is read, and unbind may run only once.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
* Provides unbinding from the view hierarchy for {@link FansMessageNewAdapter.ViewHolder}.
*/
public class FansMessageNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FansMessageNewAdapter.ViewHolder target;

  @UiThread
  public FansMessageNewAdapter$ViewHolder_ViewBinding(FansMessageNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view is not of the given class, so a row lacking any of these seven views cannot be
    // bound.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansMessageNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvBtn = null;
    target.ivRed = null;
    target.ivCon = null;
    target.rlBack = null;
  }
}
