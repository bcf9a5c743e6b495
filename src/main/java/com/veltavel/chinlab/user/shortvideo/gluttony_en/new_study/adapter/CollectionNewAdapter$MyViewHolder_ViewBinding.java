/*
 * Fills a CollectionNewAdapter.MyViewHolder's tvCollection from the row view, and clears it again
 * on unbind through ButterKnife's Unbinder.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CollectionNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectionNewAdapter.MyViewHolder target;

  @UiThread
  public CollectionNewAdapter$MyViewHolder_ViewBinding(CollectionNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming tvCollection, if the row view lacks tv_collection.
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionNewAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollection = null;
  }
}
