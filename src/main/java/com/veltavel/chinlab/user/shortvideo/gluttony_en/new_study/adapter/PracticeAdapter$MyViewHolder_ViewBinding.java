/*
 * Connects each view field of PracticeAdapter.MyViewHolder to its view in an inflated practice
 * row, and later releases them. The constructor runs once per holder, when ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus the _ViewBinding suffix.
 * unbind may then run once to drop the view references.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class PracticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how it detects a second call.
   */
  private PracticeAdapter.MyViewHolder target;

  @UiThread
  public PracticeAdapter$MyViewHolder_ViewBinding(PracticeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. ButterKnife's
    // Utils throws an IllegalStateException naming the quoted field if the id is missing or the
    // view has another type. A layout lacking any of these seven ids therefore fails when the
    // holder is created.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", CardView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAdapter.MyViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated call fails here
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.ivThumb = null;
    target.iv_play = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.cardBack = null;
    target.tv_like = null;
  }
}
