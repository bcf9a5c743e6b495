/*
 * Wires the three views of a JoinTopicAdapter row holder by id and clears them again. The
 * constructor fills tvTopic, btn and rlBack using findRequiredViewAsType, which throws if an id is
 * missing or has the wrong view type. unbind nulls those fields and the target, so it can succeed
 * only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class JoinTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JoinTopicAdapter.MyViewHolder target;

  @UiThread
  public JoinTopicAdapter$MyViewHolder_ViewBinding(JoinTopicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTopicAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
    target.btn = null;
    target.rlBack = null;
  }
}
