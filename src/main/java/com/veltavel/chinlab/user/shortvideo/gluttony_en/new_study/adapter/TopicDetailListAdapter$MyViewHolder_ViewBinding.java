/*
 * Binds the seven view fields of a topic detail row holder to views found by id under the given
 * root, and clears them again on unbind. Every lookup is optional, so a field stays null when its
 * id is absent from the inflated layout. This matters because the holder is built from both the
 * header layout and the list layout. The target reference is cleared before the fields, so unbind
 * works once and a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TopicDetailListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicDetailListAdapter.MyViewHolder target;

  @UiThread
  public TopicDetailListAdapter$MyViewHolder_ViewBinding(TopicDetailListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup returns null instead of throwing when the id is missing, which lets a header
    // row that lacks these ids still bind without error.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSimple = Utils.findOptionalViewAsType(source, R.id.tv_simple, "field 'tvSimple'", View.class);
    target.tvStepUp = Utils.findOptionalViewAsType(source, R.id.tv_step_up, "field 'tvStepUp'", View.class);
    target.tvRealWorld = Utils.findOptionalViewAsType(source, R.id.tv_real_world, "field 'tvRealWorld'", View.class);
    target.llRight = Utils.findOptionalViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'cardView'", FrameLayout.class);
    target.tvStart = Utils.findOptionalViewAsType(source, R.id.tv_start, "field 'tvStart'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailListAdapter.MyViewHolder target = this.target;
    // Guards against a repeated unbind: the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder even while its fields
    // are being reset.
    this.target = null;

    target.tvName = null;
    target.tvSimple = null;
    target.tvStepUp = null;
    target.tvRealWorld = null;
    target.llRight = null;
    target.cardView = null;
    target.tvStart = null;
  }
}
