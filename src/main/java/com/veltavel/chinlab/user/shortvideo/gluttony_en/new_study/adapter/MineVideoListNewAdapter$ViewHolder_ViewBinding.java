/*
 * Attaches the cover image, like count and card views of one R.layout.item_mine_video_list row to
 * a MineVideoListNewAdapter.ViewHolder, and unbind later clears those fields. If a view is missing
 * or has the wrong type, its lookup throws IllegalStateException naming the field.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MineVideoListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineVideoListNewAdapter.ViewHolder target;

  @UiThread
  public MineVideoListNewAdapter$ViewHolder_ViewBinding(MineVideoListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoListNewAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvLike = null;
    target.rlItem = null;
  }
}
