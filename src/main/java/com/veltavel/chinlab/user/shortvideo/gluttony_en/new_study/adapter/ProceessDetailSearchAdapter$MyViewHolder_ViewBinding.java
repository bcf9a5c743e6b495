/*
 * Connects the four view fields of ProceessDetailSearchAdapter.MyViewHolder to views found in its
 * row and releases them on unbind. ButterKnife.bind in the holder's constructor creates this
 * object, and unbind may run once afterwards.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ProceessDetailSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProceessDetailSearchAdapter.MyViewHolder target;

  @UiThread
  public ProceessDetailSearchAdapter$MyViewHolder_ViewBinding(
      ProceessDetailSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the quoted
    // field. The row layout must therefore hold all four ids with these types.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceessDetailSearchAdapter.MyViewHolder target = this.target;
    // target is the only state. Clearing it before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.btn = null;
    target.ivGo = null;
    target.cardView = null;
  }
}
