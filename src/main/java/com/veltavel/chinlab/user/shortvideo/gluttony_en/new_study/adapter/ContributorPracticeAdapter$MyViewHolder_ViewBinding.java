/*
 * Binds the eight views of one practice video card to a ContributorPracticeAdapter.MyViewHolder,
 * and later clears them. The constructor finds each view by id in the inflated item and casts it
 * to its field's type. A missing id makes findRequiredViewAsType throw when the holder is created.
 * unbind nulls the same fields and can run only once.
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

public class ContributorPracticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private ContributorPracticeAdapter.MyViewHolder target;

  @UiThread
  public ContributorPracticeAdapter$MyViewHolder_ViewBinding(
      ContributorPracticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar is cast to RoundImageView, so the view with id iv_avatar in word_item_practice
    // must be that class or a subclass of it.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", CardView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributorPracticeAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the same eight fields as the constructor set leaves no view references in the
    // holder after unbind.
    target.ivThumb = null;
    target.iv_play = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.cardBack = null;
    target.tv_like = null;
    target.tv_level = null;
  }
}
