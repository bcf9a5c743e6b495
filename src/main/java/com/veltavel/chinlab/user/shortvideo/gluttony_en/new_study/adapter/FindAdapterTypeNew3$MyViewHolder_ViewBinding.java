/*
 * Binds the views of one FindAdapterTypeNew3 row holder by looking up each id under the row's root
 * view and casting it, and releases them again on unbind. The constructor fills all five holder
 * fields at once. unbind must come after it and may run only once, because the stored target is
 * cleared on the first call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class FindAdapterTypeNew3$MyViewHolder_ViewBinding implements Unbinder {
  private FindAdapterTypeNew3.MyViewHolder target;

  @UiThread
  public FindAdapterTypeNew3$MyViewHolder_ViewBinding(FindAdapterTypeNew3.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in its message. A layout that lacks any of these ids therefore fails as soon as
    // the holder is built.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapterTypeNew3.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvRelationship = null;
    target.cardView = null;
  }
}
