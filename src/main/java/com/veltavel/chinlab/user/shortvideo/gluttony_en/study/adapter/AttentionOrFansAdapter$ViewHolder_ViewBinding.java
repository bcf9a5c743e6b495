/*
 * Assigns the five view fields of AttentionOrFansAdapter.ViewHolder from views looked up by ID in
 * the row layout, and nulls those fields again on unbind. Binding happens once, in the
 * constructor; unbind may be called only once after that.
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

public class AttentionOrFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionOrFansAdapter.ViewHolder target;

  @UiThread
  public AttentionOrFansAdapter$ViewHolder_ViewBinding(AttentionOrFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this ID and type under source; the quoted field name
    // appears in the error raised when the view is absent.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionOrFansAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already nulled the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvBtn = null;
    target.rlBack = null;
  }
}
