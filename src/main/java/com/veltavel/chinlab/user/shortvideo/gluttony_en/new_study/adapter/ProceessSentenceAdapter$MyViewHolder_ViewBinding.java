/*
 * Binds the seven views of a sentence-progress row to the fields of
 * ProceessSentenceAdapter.MyViewHolder, which calls it through ButterKnife.bind, and clears those
 * fields on unbind. The constructor looks up each view by id in the inflated row and casts it to
 * the field's type. The unbind method can run once for each binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ProceessSentenceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProceessSentenceAdapter.MyViewHolder target;

  @UiThread
  public ProceessSentenceAdapter$MyViewHolder_ViewBinding(ProceessSentenceAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can later null the same fields it filled here.
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row layout or the view
    // has another type, so a layout change that drops or retypes one of these views breaks holder
    // creation.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceessSentenceAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.ivGo = null;
    target.llRight = null;
    target.tvWord = null;
    target.tvDesc = null;
    target.tvDetail = null;
    target.card_view = null;
  }
}
