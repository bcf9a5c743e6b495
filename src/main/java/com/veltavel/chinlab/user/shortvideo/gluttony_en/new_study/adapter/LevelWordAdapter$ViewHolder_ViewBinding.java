/*
 * Wires the three views of a LevelWordAdapter holder by id and clears them again. It uses
 * findOptionalViewAsType, so a field stays null when the inflated layout has no view with that id
 * instead of throwing. unbind nulls the fields and the target.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LevelWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LevelWordAdapter.ViewHolder target;

  @UiThread
  public LevelWordAdapter$ViewHolder_ViewBinding(LevelWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWord = Utils.findOptionalViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivGo = Utils.findOptionalViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'cardView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelWordAdapter.ViewHolder target = this.target;
    // Repeating unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.ivGo = null;
    target.cardView = null;
  }
}
