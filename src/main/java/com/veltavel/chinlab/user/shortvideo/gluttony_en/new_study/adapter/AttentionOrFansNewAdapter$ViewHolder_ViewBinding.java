/*
 * Binds the six view fields of AttentionOrFansNewAdapter.ViewHolder to the views of an inflated
 * row, and releases them again through Unbinder. The constructor looks up each id in the source
 * view and casts it to the field's type; the adapter's ViewHolder reaches it through
 * ButterKnife.bind. unbind clears the stored target before the fields, so a second call throws
 * IllegalStateException.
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

public class AttentionOrFansNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionOrFansNewAdapter.ViewHolder target;

  @UiThread
  public AttentionOrFansNewAdapter$ViewHolder_ViewBinding(AttentionOrFansNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message, instead of leaving a null field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionOrFansNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvBtn = null;
    target.rlBack = null;
    target.ivCon = null;
  }
}
