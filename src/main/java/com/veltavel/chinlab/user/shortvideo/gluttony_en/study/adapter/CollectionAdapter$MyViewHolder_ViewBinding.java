/*
 * Assigns the single text field of CollectionAdapter.MyViewHolder from the row layout by ID, and
 * nulls it on unbind. Unbind may be called only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.MyViewHolder target;

  @UiThread
  public CollectionAdapter$MyViewHolder_ViewBinding(CollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name when the row lacks a TextView with this ID.
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.MyViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollection = null;
  }
}
