/*
 * Binds the image, name and card views of a child channel holder by id, and clears them on unbind.
 * The lookups are required, so a layout that lacks any of these ids throws when the holder is
 * created. The target is cleared before the fields, which makes a second unbind throw.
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

public class TopicRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicRightAdapter.MyViewHolder target;

  @UiThread
  public TopicRightAdapter$MyViewHolder_ViewBinding(TopicRightAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The card is looked up as a CardView, because the adapter sets its click listener on this
    // field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRightAdapter.MyViewHolder target = this.target;
    // Reached only on a second unbind, after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.cardView = null;
  }
}
