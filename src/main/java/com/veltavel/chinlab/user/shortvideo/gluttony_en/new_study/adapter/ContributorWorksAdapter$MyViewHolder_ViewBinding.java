/*
 * Binds the thumbnail, like count and card of one works item to a
 * ContributorWorksAdapter.MyViewHolder and clears them on unbind. Each view is looked up by id and
 * cast to its field's type; a missing id throws when the holder is created. unbind works only
 * once.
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

public class ContributorWorksAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; a null here means the bindings have already been cleared.
   */
  private ContributorWorksAdapter.MyViewHolder target;

  @UiThread
  public ContributorWorksAdapter$MyViewHolder_ViewBinding(
      ContributorWorksAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributorWorksAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvLike = null;
    target.cardBack = null;
  }
}
