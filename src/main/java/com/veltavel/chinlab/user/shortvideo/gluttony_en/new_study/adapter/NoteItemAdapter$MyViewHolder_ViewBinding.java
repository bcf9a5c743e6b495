/*
 * Connects the five view fields of NoteItemAdapter.MyViewHolder to views found by id under an
 * inflated item_note_item view, and nulls them again in unbind. A lookup fails with a ButterKnife
 * exception naming the field when an id is missing or has another type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NoteItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoteItemAdapter.MyViewHolder target;

  @UiThread
  public NoteItemAdapter$MyViewHolder_ViewBinding(NoteItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteItemAdapter.MyViewHolder target = this.target;
    // unbind works only once. target is cleared before the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.iv_play = null;
    target.tvNum = null;
    target.llTop = null;
    target.cardView = null;
  }
}
